/*
 * retrofitApi is injected through inject_login in onCreate, before the button can call login.
 * login trims the phone number and stops with a toast when it is empty. Otherwise it calls
 * retrofitApi.login on the io scheduler and handles the reply on the main thread: a missing body
 * shows the server-error toast, status 1 stores the session through setLoginUser and finishes, and
 * any other status shows the server's msg. Transport errors show a separate failure toast.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_Login;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;

/**
 * The sign-in screen, opened with no extras by BtnView, Adapter_List_File_New, Act_Main,
 * Act_PlayFile and Adapter_Comment: a phone number and a button. The server's answer is stored as
 * the session and the screen closes back to where the user was; a refusal shows its message.
 */
public class Act_Login extends AppCompatActivity {

    @Inject
    public RetrofitApiInterface retrofitApi;

    public EditText et_phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ((Global) getApplication()).getApplicationComponent().inject_login(this);
        et_phone = findViewById(R.id.et_phone);
        findViewById(R.id.btn_login).setOnClickListener(view -> login());
    }

    /**
     * The Disposable that subscribe returns is not kept, which this annotation silences; the
     * request runs to the end even if the screen closes.
     */
    @SuppressLint("CheckResult")
    private void login() {
        // Input made only of spaces trims to an empty string and is rejected by the check below.
        String phone = et_phone.getText().toString().trim();
        if (phone.equals("")) {
            Toast.makeText(this, "شماره موبایل را وارد کنید", Toast.LENGTH_SHORT).show();
            return;
        }
        retrofitApi.login(phone, 6).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
            Ser_Login body = response.body();
            // Retrofit gives no body for a non-2xx reply, so a server error lands here instead of
            // being read as a refusal.
            if (body == null) {
                Toast.makeText(this, R.string.errorserver, Toast.LENGTH_SHORT).show();
            } else if (body.getStatus() == 1) {
                new ClsSharedPreference(this).setLoginUser(body.getUuid(), body.getApi_token(), body.getName(),
                        body.getFamily(), body.getPhoto(), body.getPhone());
                // Closes the screen and returns to the activity that opened it.
                finish();
            } else {
                Toast.makeText(this, body.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }, error -> Toast.makeText(this, R.string.error_server_Failure, Toast.LENGTH_SHORT).show());
    }
}
