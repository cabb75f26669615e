/*
 * Opens one web page in a WebView with JavaScript turned on, choosing the address from the "link"
 * extra. Any other value, or no extra at all, leaves the view blank.
 */
package garvidor.companyapp.training.Base_Partion.Contact;

import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

/**
 * A web page inside the app, named by the extra "link": "rules" the rules page (Global.RULES_URL),
 * "chat" the stored chat url, "exam" the url of the extra "link_url".
 */
public class Act_WebView extends AppCompatActivity {
    public WebView wv_main;
    public ClsSharedPreference sharedPreference;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_webview);
        wv_main = findViewById(R.id.wv_main);
        sharedPreference = new ClsSharedPreference(this);
        // Pages that need scripts would not work without this line.
        wv_main.getSettings().setJavaScriptEnabled(true);
        // Setting a plain WebViewClient keeps any link tapped inside the page in this view instead
        // of handing it to a browser.
        wv_main.setWebViewClient(new WebViewClient());
        String link = getIntent().getStringExtra("link");
        // Calling equals on the literal means a missing extra (null) just fails every check
        // instead of throwing.
        if ("rules".equals(link)) {
            wv_main.loadUrl(Global.RULES_URL);
        } else if ("chat".equals(link)) {
            // Loads whatever chat address is stored in preferences.
            wv_main.loadUrl(sharedPreference.get_Ray_Chat_Url());
        } else if ("exam".equals(link)) {
            // The address comes straight from the caller's "link_url" extra.
            wv_main.loadUrl(getIntent().getStringExtra("link_url"));
        }
    }
}
