package garvidor.companyapp.training.Base_Partion.Hashtag.Fragment.HashtagForum;

import androidx.fragment.app.Fragment;

/**
 * An empty fragment: it has no view. ApplicationComponent.inject_frg_hashtag_forum takes it.
 */
public class Frg_Hashtag_Forum extends Fragment {
}
