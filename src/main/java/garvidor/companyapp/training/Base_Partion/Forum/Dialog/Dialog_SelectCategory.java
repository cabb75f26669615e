package garvidor.companyapp.training.Base_Partion.Forum.Dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * An empty dialog: it has no content. ApplicationComponent.inject_dialog_select_category takes it.
 */
public class Dialog_SelectCategory extends Dialog {

    /**
     * Uses the default dialog theme of the context and shows nothing.
     */
    public Dialog_SelectCategory(Context context) {
        super(context);
    }
}
