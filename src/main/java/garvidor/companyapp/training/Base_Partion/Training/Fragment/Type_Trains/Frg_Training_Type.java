package garvidor.companyapp.training.Base_Partion.Training.Fragment.Type_Trains;

import androidx.fragment.app.Fragment;

/**
 * Named only by ApplicationComponent.inject_training_type, so this is the plainest fragment: it
 * has no view and does nothing else yet.
 */
public class Frg_Training_Type extends Fragment {
}
