package garvidor.companyapp.training.Base_Partion.Hashtag.Fragment.HashtagTrain;

import androidx.fragment.app.Fragment;

/**
 * Named only by ApplicationComponent.inject_frg_hashtag_train, so this is the plainest fragment:
 * it has no view and does nothing else yet.
 */
public class Frg_Hashtag_Train extends Fragment {
}
