package garvidor.companyapp.training.Base_Partion.Training.Fragment.Train_Percent;

import androidx.fragment.app.Fragment;

/**
 * The fragment that ApplicationComponent.inject_course_info_percent takes. It has no view.
 */
public class Frg_Training_Percent extends Fragment {
}
