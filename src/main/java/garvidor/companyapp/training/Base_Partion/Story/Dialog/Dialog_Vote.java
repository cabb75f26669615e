package garvidor.companyapp.training.Base_Partion.Story.Dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * Named only by ApplicationComponent.inject_dialog_vote, so this is the plainest dialog: it has no
 * content and does nothing else yet.
 */
public class Dialog_Vote extends Dialog {

    public Dialog_Vote(Context context) {
        super(context);
    }
}
