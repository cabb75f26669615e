package garvidor.companyapp.training.Base_Partion.Course.Fragment.Type_File;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import garvidor.companyapp.training.Base_Partion.Course.Course.Act_Course_Single;
import garvidor.companyapp.training.Base_Partion.CourseNew.Adapter.Adapter_List_File_New;
import garvidor.companyapp.training.R;

/**
 * A tab of the course screen: the course's lesson files of one type (argument "type": 0 image,
 * 1 video, 2 voice, 3 pdf, 4 slide) in an Adapter_List_File_New, whose listener and free-file
 * service is the course screen.
 */
public class Frg_Type_File extends Fragment {

    public int type;
    public RecyclerView rv_files;
    public Adapter_List_File_New adapter;

    /**
     * The type goes into the arguments rather than a constructor field, so it is still there when
     * Android recreates the fragment through its no-argument constructor.
     */
    public static Frg_Type_File newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        Frg_Type_File fragment = new Frg_Type_File();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_type_file, container, false);
        // Read here on every view creation, so a recreated fragment shows the same file type as
        // before.
        type = getArguments().getInt("type");
        // The host is the adapter's context, price and favourite source, listener and free-file
        // service at once, so this tab only works inside Act_Course_Single.
        Act_Course_Single host = (Act_Course_Single) getActivity();
        adapter = new Adapter_List_File_New(host, host.Active_price, host.Active_favFile, host);
        // The adapter reads its preferences and database from the listener's set-up, so this
        // comes before the data.
        adapter.setListener(host);
        adapter.setData(host.files(type), host.sharedPreference.get_api_token(), host.course.getTrain(), host.course.getCourse());
        rv_files = view.findViewById(R.id.rv_files);
        rv_files.setLayoutManager(new LinearLayoutManager(host));
        rv_files.setAdapter(adapter);
        return view;
    }
}
