package garvidor.companyapp.training.Base_Partion.CourseNew.Adapter;

import android.content.Intent;
import android.view.View;

import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Dialog_Codeoff;

/**
 * The online payment option of BuyClickListener's payment sheet, twin of Course.Adapter's
 * PayOnlineClickListener: it opens Dialog_Codeoff with the same extras as the bag option.
 */
public class PayOnlineClickListener implements View.OnClickListener {

    private final BuyClickListener buyListener;

    public PayOnlineClickListener(BuyClickListener buyListener) {
        this.buyListener = buyListener;
    }

    @Override
    public void onClick(View view) {
        // The adapter and position are read when the option is tapped, so the extras come from the
        // row the payment sheet was opened for.
        Adapter_List_File_New adapter = buyListener.adapter;
        Intent dialog_codeoffe = new Intent(adapter.context, Dialog_Codeoff.class);
        dialog_codeoffe.putExtra("uuid_value", adapter.listinfo.get(buyListener.position).getUuid());
        dialog_codeoffe.putExtra("price", adapter.listinfo.get(buyListener.position).getPrice());
        dialog_codeoffe.putExtra("product_uuid", adapter.model_course.get_uuid());
        // The extras match the bag option's, so Dialog_Codeoff sees the same data whichever option
        // is chosen.
        dialog_codeoffe.putExtra("type_param", "file");
        adapter.context.startActivity(dialog_codeoffe);
    }
}
