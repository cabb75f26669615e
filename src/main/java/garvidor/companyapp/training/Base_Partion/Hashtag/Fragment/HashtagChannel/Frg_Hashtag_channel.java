package garvidor.companyapp.training.Base_Partion.Hashtag.Fragment.HashtagChannel;

import androidx.fragment.app.Fragment;

/**
 * An empty fragment: it has no view. ApplicationComponent.inject_frg_hashtag_channel takes it.
 */
public class Frg_Hashtag_channel extends Fragment {
}
