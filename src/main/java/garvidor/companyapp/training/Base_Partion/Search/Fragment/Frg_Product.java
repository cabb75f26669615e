package garvidor.companyapp.training.Base_Partion.Search.Fragment;

import androidx.fragment.app.Fragment;

/**
 * The fragment that ApplicationComponent.inject_frg_product takes. It has no view.
 */
public class Frg_Product extends Fragment {
}
