package garvidor.companyapp.training.Base_Partion.Story.Dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * The story vote dialog, as ApplicationComponent.inject_dialog_vote names it: a dialog with no
 * content.
 */
public class Dialog_Vote extends Dialog {

    /**
     * Only a Context is needed; the dialog sets no content view.
     */
    public Dialog_Vote(Context context) {
        super(context);
    }
}
