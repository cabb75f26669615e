/*
 * Opens Dialog_Codeoff for the clicked row with the same four extras as PayBagClickListener: the
 * item uuid, the price, the course uuid and the type "file".
 */
package garvidor.companyapp.training.Base_Partion.Course.Adapter;

import android.content.Intent;
import android.view.View;

import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Dialog_Codeoff;

public class PayOnlineClickListener implements View.OnClickListener {

    private final BuyClickListener buyListener;

    public PayOnlineClickListener(BuyClickListener contactsAdapter) {
        this.buyListener = contactsAdapter;
    }


    @Override
    public void onClick(View view) {


        Intent dialog_codeoffe = new Intent( buyListener.adapter.context, Dialog_Codeoff.class );
        // The extras are read by key, so their order here differs from PayBagClickListener without
        // effect. The position must still be valid in listinfo at click time.
        dialog_codeoffe.putExtra( "uuid_value", buyListener.adapter.listinfo.get( buyListener.position ).getUuid() );
        dialog_codeoffe.putExtra( "price", buyListener.adapter.listinfo.get( buyListener.position ).getPrice() );
        dialog_codeoffe.putExtra( "product_uuid",  buyListener.adapter.model_course.get_uuid() );
        dialog_codeoffe.putExtra( "type_param", "file" );
        buyListener.adapter.context.startActivity( dialog_codeoffe );
    }
}
