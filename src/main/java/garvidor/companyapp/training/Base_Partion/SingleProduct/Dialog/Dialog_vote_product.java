package garvidor.companyapp.training.Base_Partion.SingleProduct.Dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * Named only by ApplicationComponent.inject_dialog_voteproduct, so this is the plainest dialog: it
 * has no content and does nothing else yet.
 */
public class Dialog_vote_product extends Dialog {

    public Dialog_vote_product(Context context) {
        super(context);
    }
}
