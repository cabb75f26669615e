package garvidor.companyapp.training.Base_Partion.Hashtag.Fragment.HashtagTrain;

import androidx.fragment.app.Fragment;

/**
 * An empty fragment: it has no view. ApplicationComponent.inject_frg_hashtag_train takes it.
 */
public class Frg_Hashtag_Train extends Fragment {
}
