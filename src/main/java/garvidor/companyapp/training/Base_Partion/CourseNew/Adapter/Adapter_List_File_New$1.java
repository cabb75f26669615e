package garvidor.companyapp.training.Base_Partion.CourseNew.Adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import garvidor.companyapp.training.R;

/**
 * Click handler for one row's pay action; holds the adapter and the row position so the nested
 * sheet handlers can reach both.
 */
public class Adapter_List_File_New$1 implements View.OnClickListener {
    public final Adapter_List_File_New this$0;
    public final int val$position;

    public Adapter_List_File_New$1(Adapter_List_File_New adapter, int position) {
        this$0 = adapter;
        val$position = position;
    }

    @Override
    public void onClick(View view) {
        // Logged-out users get the login dialog instead of the payment sheet.
        if (this$0.sharedPreference.isLoggedIn()) {
            // Inflated with a null parent because the bottom sheet supplies its own container.
            @SuppressLint("InflateParams") View sheetView = LayoutInflater.from(this$0.context).inflate(R.layout.bottomsheetpayment, null);
            sheetView.findViewById(R.id.tv_pay_bag).setOnClickListener(new Adapter_List_File_New$1$1(this));
            sheetView.findViewById(R.id.tv_pay_online).setOnClickListener(new Adapter_List_File_New$1$2(this));
            // A new dialog replaces the adapter's field on every click, so the field always points
            // at the latest sheet.
            this$0.mBottomSheetDialog = new BottomSheetDialog(this$0.context, 0);
            this$0.mBottomSheetDialog.setContentView(sheetView);
            this$0.mBottomSheetDialog.show();
        } else {
            Adapter_List_File_New.showLoginDialog(this$0);
        }
    }
}
