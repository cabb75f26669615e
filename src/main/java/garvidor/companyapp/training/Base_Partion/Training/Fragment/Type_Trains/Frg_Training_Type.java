package garvidor.companyapp.training.Base_Partion.Training.Fragment.Type_Trains;

import androidx.fragment.app.Fragment;

/**
 * The fragment that ApplicationComponent.inject_training_type takes. It has no view.
 */
public class Frg_Training_Type extends Fragment {
}
