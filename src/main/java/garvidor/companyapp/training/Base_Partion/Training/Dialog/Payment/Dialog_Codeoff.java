/*
 * Runs a payment screen shown as a dialog-sized activity. onCreate injects the API, reads the four
 * extras, fills the title and price, and wires the pay and cancel controls. pay() sends payment()
 * with the typed code on an io thread, shows a progress bar and disables the pay button until a
 * response or error arrives. Every subscription goes into one CompositeDisposable that onDestroy
 * disposes. inject, title and payment are the hooks a subclass overrides to change the component
 * method, the heading and the endpoint.
 */
package garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import javax.inject.Inject;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Response;

import garvidor.companyapp.training.Base_Partion.Course.Model.Ser_Result;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;

/**
 * The online payment of a file or a course (extras uuid_value, product_uuid, price, type_param
 * "file" / "course"): shows the price, takes an optional discount code and sends the payment. The
 * answer's message is shown; the dialog closes when it is paid, and stays open when it is not.
 */
public class Dialog_Codeoff extends AppCompatActivity {

    /**
     * Set by inject(); it must be set before payment() is called.
     */
    @Inject
    public RetrofitApiInterface api;
    public ClsSharedPreference sharedPreference;
    /**
     * Holds each payment subscription, so onDestroy can cancel a request still in flight and its
     * callback never touches the views of a destroyed screen.
     */
    public CompositeDisposable disposable = new CompositeDisposable();
    public String uuid_value;
    public String product_uuid;
    public String price;
    public String type_param;
    public EditText et_codeoff;
    public TextView tv_codeoff_pay;
    public ProgressBar pb_codeoff;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs first, so api is set before any click can reach pay().
        inject();
        setContentView(R.layout.dialog_codeoff);
        // Makes the window as wide as the screen while its height follows the content.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        sharedPreference = new ClsSharedPreference(this);
        uuid_value = getIntent().getStringExtra("uuid_value");
        product_uuid = getIntent().getStringExtra("product_uuid");
        price = getIntent().getStringExtra("price");
        type_param = getIntent().getStringExtra("type_param");

        // The price extra passes through GetMoneyFormat and then replaceEngToArb, and a fixed unit
        // label is appended.
        Number_Formater_Aln formater = new Number_Formater_Aln();
        ((TextView) findViewById(R.id.tv_codeoff_title)).setText(title());
        ((TextView) findViewById(R.id.tv_codeoff_price)).setText(formater.replaceEngToArb(formater.GetMoneyFormat(price)) + " تومان");
        et_codeoff = findViewById(R.id.et_codeoff);
        pb_codeoff = findViewById(R.id.pb_codeoff);
        tv_codeoff_pay = findViewById(R.id.tv_codeoff_pay);
        tv_codeoff_pay.setOnClickListener(v -> pay());
        findViewById(R.id.tv_codeoff_cancel).setOnClickListener(v -> finish());
    }

    /**
     * Overridable, so a subclass can be injected through another component method.
     */
    public void inject() {
        ((Global) getApplication()).getApplicationComponent().inject_payment(this);
    }

    public String title() {
        return "پرداخت آنلاین";
    }

    /**
     * Sends the stored token and user uuid along with the extras and the code. The code goes
     * exactly as typed, so an empty field sends an empty string.
     */
    public Observable<Response<Ser_Result>> payment(String code) {
        return api.Payment_Online(sharedPreference.get_api_token(), sharedPreference.get_uuid(), uuid_value, product_uuid, price, type_param, code, 6);
    }

    public void pay() {
        // Disabling pay blocks a second request while one is pending; the success and error
        // branches both re-enable it.
        pb_codeoff.setVisibility(View.VISIBLE);
        tv_codeoff_pay.setEnabled(false);
        disposable.add(payment(et_codeoff.getText().toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    pb_codeoff.setVisibility(View.GONE);
                    tv_codeoff_pay.setEnabled(true);
                    // The body is read only on HTTP 200. Its message is shown whatever the status,
                    // and only status 1 closes the screen, so a rejected code leaves the dialog
                    // open for another try.
                    if (response.code() == 200) {
                        Toast.makeText(this, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        if (response.body().getStatus() == 1)
                            finish();
                    } else
                        Toast.makeText(this, "خطا در پرداخت", Toast.LENGTH_SHORT).show();
                }, throwable -> {
                    // Network and parsing failures land here and show the check_net string.
                    pb_codeoff.setVisibility(View.GONE);
                    tv_codeoff_pay.setEnabled(true);
                    Toast.makeText(this, R.string.check_net, Toast.LENGTH_SHORT).show();
                }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing cancels any pending payment, so its callback cannot run on the finished
        // activity.
        disposable.dispose();
    }
}
