package garvidor.companyapp.training.Base_Partion.Search.Fragment;

import androidx.fragment.app.Fragment;

/**
 * Named only by ApplicationComponent.inject_frg_product, so this is the plainest fragment: it has
 * no view and does nothing else yet.
 */
public class Frg_Product extends Fragment {
}
