package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.Profile;

import androidx.fragment.app.Fragment;

/**
 * Named only by ApplicationComponent.inject_profile, so this is the plainest fragment: it has no
 * view and does nothing else yet.
 */
public class Frg_Profile extends Fragment {
}
