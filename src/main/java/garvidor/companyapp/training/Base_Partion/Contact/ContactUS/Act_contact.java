/*
 * Shows the school's contact details. onCreate finds the views, injects the API, builds a
 * ContactPresenter with this activity as its view, and asks it for the about-us data. The
 * presenter then calls back through the ContactView methods: the wait spinner, the data, or one of
 * two error toasts.
 */
package garvidor.companyapp.training.Base_Partion.Contact.ContactUS;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import javax.inject.Inject;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_AboutUs;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;

/**
 * The drawer's "تماس با ما": the school's contact details, fetched by ContactPresenter.
 */
public class Act_contact extends AppCompatActivity implements ContactView {

    /**
     * Filled by inject_about_us in onCreate. It is null until then, and the presenter is handed
     * whatever this field holds when it is built.
     */
    @Inject
    public RetrofitApiInterface retrofitApi;
    public ContactPresenter contactPresenter;
    public LinearLayout llContact;
    public ProgressBar pbWait;
    public TextView tvDescription, tvPhone, tvEmail, tvAddress;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call, or those calls return null.
        setContentView(R.layout.act_contact);
        llContact = findViewById(R.id.ll_contact);
        pbWait = findViewById(R.id.pb_wait);
        tvDescription = findViewById(R.id.tv_contact_description);
        tvPhone = findViewById(R.id.tv_contact_phone);
        tvEmail = findViewById(R.id.tv_contact_email);
        tvAddress = findViewById(R.id.tv_contact_address);
        ((Global) getApplication()).getApplicationComponent().inject_about_us(this);
        // Built only after injection, so it gets the real API object.
        contactPresenter = new ContactPresenter(retrofitApi, this, this);
        contactPresenter.getAboutUs();
    }

    @Override
    public void showWait() {
        pbWait.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait() {
        pbWait.setVisibility(View.GONE);
    }

    /**
     * The contact block is shown only after the text has been filled in, so no empty fields
     * appear.
     */
    @Override
    public void Response(Ser_AboutUs response) {
        tvDescription.setText(response.getDescription());
        tvPhone.setText(response.getPhone());
        tvEmail.setText(response.getEmail());
        tvAddress.setText(response.getAddress());
        llContact.setVisibility(View.VISIBLE);
    }

    /**
     * Used when the server answers but not with usable data; onFailure below is for a request that
     * did not complete, and each shows a different message.
     */
    @Override
    public void onServerFailure(Ser_AboutUs response) {
        Toast.makeText(this, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(String message) {
        Toast.makeText(this, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }
}
