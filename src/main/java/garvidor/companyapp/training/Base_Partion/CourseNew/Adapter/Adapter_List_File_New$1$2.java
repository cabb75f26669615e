package garvidor.companyapp.training.Base_Partion.CourseNew.Adapter;

import android.content.Intent;
import android.view.View;

import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Dialog_Codeoff;

/**
 * The online payment option of Adapter_List_File_New$1's payment sheet, twin of
 * PayOnlineClickListener: it opens Dialog_Codeoff with the same extras as the bag option.
 */
public class Adapter_List_File_New$1$2 implements View.OnClickListener {

    public final Adapter_List_File_New$1 this$1;

    public Adapter_List_File_New$1$2(Adapter_List_File_New$1 outer) {
        this$1 = outer;
    }

    @Override
    public void onClick(View view) {
        Adapter_List_File_New adapter = this$1.this$0;
        Intent dialog_codeoffe = new Intent(adapter.context, Dialog_Codeoff.class);
        dialog_codeoffe.putExtra("uuid_value", adapter.listinfo.get(this$1.val$position).getUuid());
        dialog_codeoffe.putExtra("price", adapter.listinfo.get(this$1.val$position).getPrice());
        dialog_codeoffe.putExtra("product_uuid", adapter.model_course.get_uuid());
        dialog_codeoffe.putExtra("type_param", "file");
        adapter.context.startActivity(dialog_codeoffe);
    }
}
