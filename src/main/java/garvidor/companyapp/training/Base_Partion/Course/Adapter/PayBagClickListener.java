/*
 * Opens Dialog_Codeoffe_wallet for the clicked row and passes as intent extras the item uuid, the
 * course uuid from adapter.model_course, the price and the type "file".
 */
package garvidor.companyapp.training.Base_Partion.Course.Adapter;

import android.content.Intent;
import android.view.View;

import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Dialog_Codeoffe_wallet;

public class PayBagClickListener implements View.OnClickListener {

    private final BuyClickListener buyListener;

    public PayBagClickListener(BuyClickListener contactsAdapter) {
        this.buyListener = contactsAdapter;
    }


    @Override
    public void onClick(View view) {

        Intent dialog_codeoffe = new Intent( buyListener.adapter.context, Dialog_Codeoffe_wallet.class );
        // listinfo is read at click time, so position must still be a valid index; otherwise get
        // throws IndexOutOfBoundsException.
        dialog_codeoffe.putExtra( "uuid_value", buyListener.adapter.listinfo.get( buyListener.position ).getUuid() );
        dialog_codeoffe.putExtra( "product_uuid",  buyListener.adapter.model_course.get_uuid() );
        dialog_codeoffe.putExtra( "price", buyListener.adapter.listinfo.get( buyListener.position ).getPrice() );
        dialog_codeoffe.putExtra( "type_param", "file" );
        buyListener.adapter.context.startActivity( dialog_codeoffe );
    }
}
