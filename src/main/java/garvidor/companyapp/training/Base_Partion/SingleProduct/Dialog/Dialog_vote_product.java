package garvidor.companyapp.training.Base_Partion.SingleProduct.Dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * The dialog that ApplicationComponent.inject_dialog_voteproduct takes. It has no content.
 */
public class Dialog_vote_product extends Dialog {

    /**
     * Only a Context is needed; the dialog sets no content view of its own.
     */
    public Dialog_vote_product(Context context) {
        super(context);
    }
}
