package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.ProfileEdit;

import android.app.Dialog;
import android.content.Context;

/**
 * Named only by ApplicationComponent.inject_edit_profile, so this is the plainest dialog: it has
 * no content and does nothing else yet.
 */
public class Dialog_EditProfile extends Dialog {

    public Dialog_EditProfile(Context context) {
        super(context);
    }
}
