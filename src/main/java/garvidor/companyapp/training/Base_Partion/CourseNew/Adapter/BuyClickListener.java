/*
 * Handles a row's buy button in Adapter_List_File_New: a logged-in user gets a bottom sheet with
 * pay-from-bag and pay-online options, whose listeners keep this instance to reach the adapter and
 * row position; anyone else gets the adapter's login dialog.
 */
package garvidor.companyapp.training.Base_Partion.CourseNew.Adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import garvidor.companyapp.training.R;

public class BuyClickListener implements View.OnClickListener {
    public final Adapter_List_File_New adapter;
    /**
     * The row index fixed when this listener is made, which the payment options use to pick the
     * file from the adapter's list.
     */
    public final int position;

    public BuyClickListener(Adapter_List_File_New adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.sharedPreference.isLoggedIn()) {
            @SuppressLint("InflateParams") View sheetView = LayoutInflater.from(adapter.context).inflate(R.layout.bottomsheetpayment, null);
            sheetView.findViewById(R.id.tv_pay_bag).setOnClickListener(new PayBagClickListener(this));
            sheetView.findViewById(R.id.tv_pay_online).setOnClickListener(new PayOnlineClickListener(this));
            adapter.mBottomSheetDialog = new BottomSheetDialog(adapter.context, 0);
            adapter.mBottomSheetDialog.setContentView(sheetView);
            adapter.mBottomSheetDialog.show();
        } else {
            Adapter_List_File_New.showLoginDialog(adapter);
        }
    }
}
