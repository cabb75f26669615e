package garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment;

import io.reactivex.Observable;
import retrofit2.Response;

import garvidor.companyapp.training.Base_Partion.Course.Model.Ser_Result;
import garvidor.companyapp.training.Component.Global;

/**
 * The payment of a file or a course from the user's wallet: Dialog_Codeoff's dialog (same extras,
 * price, discount code), paid through the wallet call.
 */
public class Dialog_Codeoffe_wallet extends Dialog_Codeoff {

    /**
     * This needs its own inject method because the component's method takes this exact class.
     */
    @Override
    public void inject() {
        ((Global) getApplication()).getApplicationComponent().inject_payment_wallet(this);
    }

    @Override
    public String title() {
        return "پرداخت از کیف پول";
    }

    @Override
    public Observable<Response<Ser_Result>> payment(String code) {
        // The arguments are the same as the online payment's; only the endpoint differs.
        return api.Payment_Wallet(sharedPreference.get_api_token(), sharedPreference.get_uuid(), uuid_value, product_uuid, price, type_param, code, 6);
    }
}
