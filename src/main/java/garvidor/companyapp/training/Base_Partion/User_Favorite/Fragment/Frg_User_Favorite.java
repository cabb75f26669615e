package garvidor.companyapp.training.Base_Partion.User_Favorite.Fragment;

import androidx.fragment.app.Fragment;

/**
 * Named only by ApplicationComponent.inject_user_favorite_course, so this is the plainest
 * fragment: it has no view and does nothing else yet.
 */
public class Frg_User_Favorite extends Fragment {
}
