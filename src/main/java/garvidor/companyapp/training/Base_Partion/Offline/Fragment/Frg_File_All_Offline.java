/*
 * Lists the offline files the database returns for one course type and the current user, and
 * removes a fixed-name PDF from the PDF delete directory when the fragment resumes or is
 * destroyed. The host stores the course id and activity through setId_type_course before the view
 * is created. onCreateView then creates the preference and database helpers, and initList uses
 * them to run one query and hand the rows to the adapter.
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

public class Frg_File_All_Offline extends Fragment {
    @BindView(R.id.rvList)
    public RecyclerView rvList;
    @BindView(R.id.tvNoitem)
    public TextView tvNoitem;
    /**
     * The host activity, taken in onCreateView; it is the context for the adapter, the layout
     * manager, the preference helper and the database helper.
     */
    public FragmentActivity contInst;
    public Adapter_Offline_Files adapter;
    public List<Obj_File> list_info_offline;
    public LinearLayoutManager mLayoutManager;
    public ClsSharedPreference sharedPreference;
    public DbAdapter dbInst;
    public String idTypeCourse;
    public Activity activity;
    public View view;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroying the fragment removes the fixed-name PDF so it does not outlive the screen;
        // delete checks existence again, so this outer check only saves a call.
        File filePath = new File(Global.GET_DIRECTORY_FILE_PDF_DELETE + "/namePdfFile.pdf");
        if (filePath.exists()) {
            delete(Global.GET_DIRECTORY_FILE_PDF_DELETE + "/namePdfFile.pdf");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so a PDF written to this path while the fragment
        // was paused is removed as soon as the user comes back.
        File filePath = new File(Global.GET_DIRECTORY_FILE_PDF_DELETE + "/namePdfFile.pdf");
        if (filePath.exists()) {
            delete(Global.GET_DIRECTORY_FILE_PDF_DELETE + "/namePdfFile.pdf");
        }
    }

    private void delete(String file) {
        File fi = new File(file);
        if (fi.exists()) {
            // The boolean result is ignored, so a failed deletion is silent and the file stays
            // until the next resume or destroy.
            fi.delete();
        }
    }

    /**
     * Must run before onCreateView, because initList reads idTypeCourse and activity only once,
     * when the view is built; a later call changes nothing on screen unless initList runs again.
     */
    public void setId_type_course(String id_typeCourse, Activity activity) {
        idTypeCourse = id_typeCourse;
        this.activity = activity;
    }

    public void initList() {

        // The adapter is handed the activity from setId_type_course, which stays null if that
        // method was not called first.
        adapter = new Adapter_Offline_Files(contInst, activity);
        // This empty list is replaced by the query result a few lines below.
        list_info_offline = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false);
        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(false);
        rvList.setLayoutManager(mLayoutManager);

        // The database is open only around the single query.
        dbInst.open();
        // A skipped setId_type_course passes a null course id here, and the size check below needs
        // a list back, not null.
        list_info_offline = dbInst.SELECT_LISTFile(idTypeCourse, sharedPreference.get_uuid());
        dbInst.close();
        tvNoitem.setText("فایلی یافت نشد");
        // Zero rows show the empty-state text and any other count hides it; for example, 3 rows
        // leave only the list visible.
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
        // Binding has to come before initList, which uses rvList and tvNoitem.
        ButterKnife.bind(this, view);


        // getActivity only returns the host once the fragment is attached, so the helpers that
        // initList needs are built here and not in a constructor.
        contInst = getActivity();
        sharedPreference = new ClsSharedPreference(contInst);
        dbInst = new DbAdapter(contInst);

        list_info_offline = new ArrayList<>();

        initList();
        return view;
    }

}
