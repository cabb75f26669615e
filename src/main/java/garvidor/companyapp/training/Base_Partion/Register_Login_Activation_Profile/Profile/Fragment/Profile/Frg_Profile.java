package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.Profile;

import androidx.fragment.app.Fragment;

/**
 * The profile page, as ApplicationComponent.inject_profile names it: a fragment with no view.
 */
public class Frg_Profile extends Fragment {
}
