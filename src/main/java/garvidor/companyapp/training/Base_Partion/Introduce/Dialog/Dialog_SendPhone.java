package garvidor.companyapp.training.Base_Partion.Introduce.Dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * The dialog that ApplicationComponent.inject_introduce_Add_Check takes. It has no content.
 */
public class Dialog_SendPhone extends Dialog {

    /**
     * Uses the default dialog theme of the context and shows nothing.
     */
    public Dialog_SendPhone(Context context) {
        super(context);
    }
}
