package garvidor.companyapp.training.Base_Partion.Training.Fragment.Train;

import androidx.fragment.app.Fragment;

/**
 * The fragment that ApplicationComponent.inject_course_info takes. It has no view.
 */
public class Frg_Training extends Fragment {
}
