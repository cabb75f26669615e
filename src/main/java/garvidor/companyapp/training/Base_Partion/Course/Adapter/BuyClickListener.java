/*
 * Holds the adapter and row position for one buy button. On click, a logged-in user gets a payment
 * bottom sheet whose two options are wired to PayBagClickListener and PayOnlineClickListener. Both
 * of those read the adapter and position back from this listener.
 */
package garvidor.companyapp.training.Base_Partion.Course.Adapter;

import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import garvidor.companyapp.training.R;

/**
 * Click handler for a buy button: logged-in users get a payment bottom sheet, and everyone else is
 * handled by Adapter_List_File1.showLoginDialog.
 */
public class BuyClickListener implements View.OnClickListener {

    public final Adapter_List_File1 adapter;
    /**
     * The index into adapter.listinfo that the payment listeners read later; it is fixed when the
     * listener is created.
     */
    public final int position;

    public BuyClickListener(Adapter_List_File1 contactsAdapter, int position) {
        this.adapter = contactsAdapter;
        this.position = position;
    }


    @Override
    public void onClick(View view) {


        if (adapter.sharedPreference.isLoggedIn()){
            View bottomSheetLayout = LayoutInflater.from(adapter.context).inflate(R.layout.bottomsheetpayment,null);
            bottomSheetLayout.findViewById(R.id.tv_pay_bag).setOnClickListener( new PayBagClickListener(BuyClickListener.this) );
            bottomSheetLayout.findViewById(R.id.tv_pay_online).setOnClickListener( new PayOnlineClickListener(BuyClickListener.this) );
            // Each click creates a new dialog and overwrites adapter.mBottomSheetDialog, so the
            // adapter keeps only the most recent sheet.
            adapter.mBottomSheetDialog = new BottomSheetDialog(adapter.context,0);
            adapter.mBottomSheetDialog.setContentView(bottomSheetLayout);
            adapter.mBottomSheetDialog.show();

        }else {
            Adapter_List_File1.showLoginDialog(adapter);

        }



    }




}
