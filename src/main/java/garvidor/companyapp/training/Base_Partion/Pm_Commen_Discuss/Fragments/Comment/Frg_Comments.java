package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Comment;

import androidx.fragment.app.Fragment;

/**
 * Named only by ApplicationComponent.inject_list_comments, so this is the plainest fragment: it
 * has no view and does nothing else yet.
 */
public class Frg_Comments extends Fragment {
}
