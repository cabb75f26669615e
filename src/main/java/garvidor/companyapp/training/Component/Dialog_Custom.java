package garvidor.companyapp.training.Component;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import garvidor.companyapp.training.R;

/**
 * The app's question dialog: a title, a message and an OK button, with a cancel button unless it
 * is built in single-button mode. The buttons only call the listeners handed in; the callers
 * dismiss the dialog themselves.
 */
public class Dialog_Custom extends Dialog {

    /** The mode of the single-button dialog: the cancel button is hidden. */
    public static final int TYPE_SINGLE_BUTTON = 2;

    public TextView tvTitle;
    public TextView tvMessage;
    public TextView tvOk;
    public TextView tvCancel;

    /**
     * Both buttons stay shown. Each only runs the listener given for it, so the caller closes the
     * dialog.
     */
    public Dialog_Custom(Context context, View.OnClickListener ok, View.OnClickListener cancel) {
        super(context);
        init();
        tvOk.setOnClickListener(ok);
        tvCancel.setOnClickListener(cancel);
    }

    /**
     * Any type other than TYPE_SINGLE_BUTTON keeps the cancel button shown, with no listener set
     * on it.
     */
    public Dialog_Custom(Context context, View.OnClickListener ok, int type) {
        super(context);
        init();
        tvOk.setOnClickListener(ok);
        if (type == TYPE_SINGLE_BUTTON) {
            tvCancel.setVisibility(View.GONE);
        }
    }

    private void init() {
        // This must come before setContentView, because Android throws if a window feature is
        // requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_custom);
        // The window's layout is set after the content so the dialog spans the full width and its
        // height follows the layout.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvTitle = findViewById(R.id.tv_dialog_title);
        tvMessage = findViewById(R.id.tv_dialog_message);
        tvOk = findViewById(R.id.tv_dialog_ok);
        tvCancel = findViewById(R.id.tv_dialog_cancel);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setMessag(String message) {
        tvMessage.setText(message);
    }

    public void setOkText(String text) {
        tvOk.setText(text);
    }

    public void setCancelText(String text) {
        tvCancel.setText(text);
    }
}
