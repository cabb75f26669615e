package garvidor.companyapp.training.Base_Partion.User_Favorite.Fragment;

import androidx.fragment.app.Fragment;

/**
 * The fragment that ApplicationComponent.inject_user_favorite_course takes. It has no view.
 */
public class Frg_User_Favorite extends Fragment {
}
