/*
 * Lists the offline files of one course type and one file type for the current user, and removes a
 * fixed-name PDF from the PDF delete directory on each resume and on destroy. setId_type_course
 * stores the course id, file type and activity, and must be called before onCreateView.
 * onCreateView builds the preference and database helpers, and initList uses them to run a typed
 * query and fill the adapter. When the query returns no rows, the empty-state text is shown
 * instead.
 */
package garvidor.companyapp.training.Base_Partion.Offline.Fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.Base_Partion.Offline.Adapter.Adapter_Offline_Files;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;

public class Frg_File_Pdf_Offline extends Fragment {
    @BindView(R.id.rvList)
    public RecyclerView rvList;
    @BindView(R.id.tvNoitem)
    public TextView tvNoitem;
    public FragmentActivity contInst;
    public Adapter_Offline_Files adapter;
    public List<Obj_File> list_info_offline;
    public LinearLayoutManager mLayoutManager;
    public ClsSharedPreference sharedPreference;
    public DbAdapter dbInst;
    public String idTypeCourse;
    /**
     * Numeric filter for the typed query; it stays 0 when setId_type_course was not called.
     */
    public int fileType;
    public Activity activity;
    public View view;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The same path is cleared in onResume, so the PDF exists at most while the fragment is
        // paused or stopped.
        File filePath = new File(Global.GET_DIRECTORY_FILE_PDF_DELETE + "/namePdfFile.pdf");
        if (filePath.exists()) {
            delete(Global.GET_DIRECTORY_FILE_PDF_DELETE + "/namePdfFile.pdf");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a PDF written to this path while the user was away is removed
        // on return.
        File filePath = new File(Global.GET_DIRECTORY_FILE_PDF_DELETE + "/namePdfFile.pdf");
        if (filePath.exists()) {
            delete(Global.GET_DIRECTORY_FILE_PDF_DELETE + "/namePdfFile.pdf");
        }
    }

    private void delete(String file) {
        File fi = new File(file);
        if (fi.exists()) {
            // The result is not checked, so a deletion that fails leaves the file in place until
            // the next resume or destroy.
            fi.delete();
        }
    }

    /**
     * The values are read once in initList during onCreateView, so this call has to happen first.
     */
    public void setId_type_course(String id_typeCourse, int file_type, Activity activity) {
        idTypeCourse = id_typeCourse;
        fileType = file_type;
        this.activity = activity;
    }

    public void initList() {

        adapter = new Adapter_Offline_Files(contInst, activity);
        // Overwritten by the query result below; only the query's list reaches the adapter.
        list_info_offline = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false);
        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(false);
        rvList.setLayoutManager(mLayoutManager);

        // The connection stays open only for this one query.
        dbInst.open();
        // Rows match course id, file type and the user's uuid; the size check that follows needs a
        // list back, not null.
        list_info_offline = dbInst.SELECT_LISTFile_Type(idTypeCourse, fileType, sharedPreference.get_uuid());
        dbInst.close();
        tvNoitem.setText("فایل متنی یافت نشد");
        // For example, 0 rows show the empty-state text and 2 rows hide it.
        if (list_info_offline.size() == 0) {
            tvNoitem.setVisibility(View.VISIBLE);
        } else {
            tvNoitem.setVisibility(View.GONE);
        }
        adapter.setData(list_info_offline);
        rvList.setAdapter(adapter);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.layout_recycler, container, false);
        // Must come before initList, which reads rvList and tvNoitem.
        ButterKnife.bind(this, view);


        // Only valid once the fragment is attached; the helpers built from it feed initList's
        // query.
        contInst = getActivity();
        sharedPreference = new ClsSharedPreference(contInst);
        dbInst = new DbAdapter(contInst);

        list_info_offline = new ArrayList<>();


        initList();
        return view;
    }

}
