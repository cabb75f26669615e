package garvidor.companyapp.training.Base_Partion.Main.Model;

import android.content.Intent;
import android.graphics.drawable.Drawable;

/**
 * A button of the home screen's button list: its title and icon, the screen it opens, whether it
 * needs a signed-in user, and whether it shows a badge.
 */
public class Obj_Btn {

    public String title;
    public Drawable icon;
    public Intent intent;
    public boolean needLogin;
    /**
     * The constructor never sets hasBadge, so it stays false until it is set directly.
     */
    public boolean hasBadge;

    /**
     * If needLogin is true, Adapter_Btn_Main shows a guest the login dialog instead of starting
     * intent.
     */
    public Obj_Btn(String title, Drawable icon, Intent intent, boolean needLogin) {
        this.title = title;
        this.icon = icon;
        this.intent = intent;
        this.needLogin = needLogin;
    }
}
