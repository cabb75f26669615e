/*
 * The host first stores the course id, a numeric file type and an activity through
 * setId_type_course. onCreateView then inflates the shared recycler layout, creates the preference
 * and database helpers and calls initList. initList runs one typed query and hands the rows to the
 * adapter. No files are deleted on resume or destroy here.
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

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.Base_Partion.Offline.Adapter.Adapter_Offline_Files;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;

/**
 * Lists the offline files of one course type, for the current user, that match the file type given
 * through setId_type_course.
 */
public class Frg_File_Image_Offline extends Fragment {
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
     * Passed straight to the typed query; it stays 0 if setId_type_course is never called.
     */
    public int fileType;
    public Activity activity;
    public View view;

    /**
     * Has to be called before onCreateView, because initList reads these values only once.
     */
    public void setId_type_course(String id_typeCourse, int file_type, Activity activity) {
        idTypeCourse = id_typeCourse;
        fileType = file_type;
        this.activity = activity;
    }

    public void initList() {

        // A new adapter is made on each initList call, so calling it again replaces the shown rows
        // instead of adding to them.
        adapter = new Adapter_Offline_Files(contInst, activity);
        list_info_offline = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false);
        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(false);
        rvList.setLayoutManager(mLayoutManager);
        dbInst.open();
        // Filters by course id, file type and the stored uuid; the size check below needs a list
        // back, not null.
        list_info_offline = dbInst.SELECT_LISTFile_Type(idTypeCourse, fileType, sharedPreference.get_uuid());
        dbInst.close();
        tvNoitem.setText("فایل عکسی یافت نشد");
        // An empty result shows the empty-state message, and one or more rows hide it.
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
        // Views must be bound before initList touches rvList and tvNoitem.
        ButterKnife.bind(this, view);


        // Needs the fragment to be attached; the helpers built from it are used by initList.
        contInst = getActivity();
        sharedPreference = new ClsSharedPreference(contInst);
        dbInst = new DbAdapter(contInst);

        list_info_offline = new ArrayList<>();

        initList();

        return view;
    }

}
