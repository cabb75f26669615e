package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.content.Context;

/**
 * The home screen's special offer pages: each offer's cover, shown and tapped as the slider's
 * pages are.
 */
public class AdapterPager_Offers extends AdapterPager_Slider {

    /**
     * Nothing is overridden. To change the offer pages, change the layout field before any page is
     * inflated.
     */
    public AdapterPager_Offers(Context context, String type) {
        super(context, type);
    }
}
