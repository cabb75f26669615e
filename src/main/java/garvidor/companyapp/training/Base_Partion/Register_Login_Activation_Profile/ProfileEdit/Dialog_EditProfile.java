package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.ProfileEdit;

import android.app.Dialog;
import android.content.Context;

/**
 * The profile edit dialog, as ApplicationComponent.inject_edit_profile names it: a dialog with no
 * content.
 */
public class Dialog_EditProfile extends Dialog {

    /**
     * With only a context, the dialog takes that context's default dialog theme.
     */
    public Dialog_EditProfile(Context context) {
        super(context);
    }
}
