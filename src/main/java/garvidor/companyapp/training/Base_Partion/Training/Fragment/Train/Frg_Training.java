package garvidor.companyapp.training.Base_Partion.Training.Fragment.Train;

import androidx.fragment.app.Fragment;

/**
 * Named only by ApplicationComponent.inject_course_info, so this is the plainest fragment: it has
 * no view and does nothing else yet.
 */
public class Frg_Training extends Fragment {
}
