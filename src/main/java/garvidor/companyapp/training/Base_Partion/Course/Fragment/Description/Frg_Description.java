package garvidor.companyapp.training.Base_Partion.Course.Fragment.Description;

import androidx.fragment.app.Fragment;

/**
 * Named only by ApplicationComponent.inject_course_description, so this is the plainest fragment:
 * it has no view and does nothing else yet.
 */
public class Frg_Description extends Fragment {
}
