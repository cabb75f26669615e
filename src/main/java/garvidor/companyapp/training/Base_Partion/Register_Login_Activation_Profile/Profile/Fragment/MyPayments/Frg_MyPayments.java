package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.MyPayments;

import androidx.fragment.app.Fragment;

/**
 * The user's payments page, as ApplicationComponent.inject_myPayments names it: a fragment with no
 * view.
 */
public class Frg_MyPayments extends Fragment {
}
