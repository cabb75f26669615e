package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Discuss;

import androidx.fragment.app.Fragment;

/**
 * An empty fragment: it has no view. ApplicationComponent.inject_question takes it.
 */
public class Frg_AllDiscuss extends Fragment {
}
