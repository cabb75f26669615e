package garvidor.companyapp.training.Base_Partion.Main.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import garvidor.companyapp.training.R;

/**
 * Tells the user, on the first start of the home screen, which permissions the app asks for. Its
 * OK button only calls the listener handed in; Act_Main dismisses it, remembers that it was seen
 * and asks for the permissions.
 */
public class PermissionDialog extends Dialog {

    /**
     * The OK button only calls the listener it is given. Dismissing the dialog and asking for the
     * permissions are left to the caller.
     */
    public PermissionDialog(Context context, View.OnClickListener ok) {
        super(context);
        // This must run before setContentView, because Android refuses window features once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_permission);
        // This runs after setContentView so the window exists. The dialog spans the full width and
        // is as tall as its content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        findViewById(R.id.tv_permission_ok).setOnClickListener(ok);
    }
}
