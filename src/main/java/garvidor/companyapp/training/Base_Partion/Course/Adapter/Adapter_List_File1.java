package garvidor.companyapp.training.Base_Partion.Course.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import garvidor.companyapp.training.Base_Partion.CourseNew.Adapter.Adapter_List_File_New;

/**
 * Adapter_List_File_New under its older name: the rows, holders and fields are inherited. The
 * buy/lock holders are the inherited ones; the downloaded and payed-or-free holders of the older
 * binding also hold an rl_download and plain TextView online/download buttons.
 */
public class Adapter_List_File1 extends Adapter_List_File_New {

    /**
     * Passes every argument through unchanged to the parent.
     */
    public Adapter_List_File1(Context context, boolean Active_price, boolean Active_favFile, IFreeFileService freeFileService) {
        super(context, Active_price, Active_favFile, freeFileService);
    }

    /**
     * Extends the inherited holder of the same name; its constructor does not set the three added
     * views.
     */
    public class ViewHolderPayedOrFree extends Adapter_List_File_New.ViewHolderPayedOrFree {
        public RelativeLayout rl_download;
        public TextView tv_online;
        public TextView tv_download;

        public ViewHolderPayedOrFree(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * The same holds for the downloaded holder: the added views are declared but not set here.
     */
    public class ViewHolderDownloaded extends Adapter_List_File_New.ViewHolderDownloaded {
        public RelativeLayout rl_download;
        public TextView tv_online;
        public TextView tv_download;

        public ViewHolderDownloaded(@NonNull View itemView) {
            super(itemView);
        }
    }
}
