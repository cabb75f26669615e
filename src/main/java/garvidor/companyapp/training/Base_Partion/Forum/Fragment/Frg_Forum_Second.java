package garvidor.companyapp.training.Base_Partion.Forum.Fragment;

import androidx.fragment.app.Fragment;

/**
 * Named only by ApplicationComponent.inject_forum_second, so this is the plainest fragment: it has
 * no view and does nothing else yet.
 */
public class Frg_Forum_Second extends Fragment {
}
