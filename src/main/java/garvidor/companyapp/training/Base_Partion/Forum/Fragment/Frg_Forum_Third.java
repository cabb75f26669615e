package garvidor.companyapp.training.Base_Partion.Forum.Fragment;

import androidx.fragment.app.Fragment;

/**
 * An empty fragment: it has no view. ApplicationComponent.inject_forum_third takes it.
 */
public class Frg_Forum_Third extends Fragment {
}
