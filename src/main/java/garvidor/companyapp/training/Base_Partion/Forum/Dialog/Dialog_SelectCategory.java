package garvidor.companyapp.training.Base_Partion.Forum.Dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * Named only by ApplicationComponent.inject_dialog_select_category, so this is the plainest
 * dialog: it has no content and does nothing else yet.
 */
public class Dialog_SelectCategory extends Dialog {

    public Dialog_SelectCategory(Context context) {
        super(context);
    }
}
