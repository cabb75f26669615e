package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Discuss;

import androidx.fragment.app.Fragment;

/**
 * Named only by ApplicationComponent.inject_question, so this is the plainest fragment: it has no
 * view and does nothing else yet.
 */
public class Frg_AllDiscuss extends Fragment {
}
