package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.MyPayments;

import androidx.fragment.app.Fragment;

/**
 * Named only by ApplicationComponent.inject_myPayments, so this is the plainest fragment: it has
 * no view and does nothing else yet.
 */
public class Frg_MyPayments extends Fragment {
}
