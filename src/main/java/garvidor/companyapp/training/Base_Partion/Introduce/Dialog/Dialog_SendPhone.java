package garvidor.companyapp.training.Base_Partion.Introduce.Dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * Named only by ApplicationComponent.inject_introduce_Add_Check, so this is the plainest dialog:
 * it has no content and does nothing else yet.
 */
public class Dialog_SendPhone extends Dialog {

    public Dialog_SendPhone(Context context) {
        super(context);
    }
}
