/*
 * Lists the files of one hashtag. onCreateView inflates the list, injects the API and starts
 * getFiles, which runs Get_HashTag_Files on an io thread and delivers to the main thread; a 200
 * response refills list_files, attaches the adapter and toggles the empty message. Subscriptions
 * gather in disposable, which onDestroy disposes.
 */
package garvidor.companyapp.training.Base_Partion.Hashtag.Fragment.HashtagFile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.Base_Partion.Hashtag.Adapter.Adapter_List_Files_Caret;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Trainings;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;

/**
 * The files tagged with a hashtag (tag_uuid argument), in Adapter_List_Files_Caret of type 1: a
 * file opens its course.
 */
public class Frg_Hashtag_File extends Fragment {

    @Inject
    public RetrofitApiInterface retrofitApi;
    /**
     * Holds each request's subscription so onDestroy can cancel one still pending.
     */
    public CompositeDisposable disposable = new CompositeDisposable();
    public Adapter_List_Files_Caret adapter_files;
    /**
     * The list handed to the adapter through setData; getFiles refills this same object instead of
     * replacing it.
     */
    public List<Obj_Data> list_files = new ArrayList<>();
    public RecyclerView rvList;
    public TextView tvNoitem;

    /**
     * The tag uuid is kept in the arguments so a recreated fragment still knows it.
     */
    public static Frg_Hashtag_File newInstance(String tag_uuid) {
        Bundle args = new Bundle();
        args.putString("tag_uuid", tag_uuid);
        Frg_Hashtag_File fragment = new Frg_Hashtag_File();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_recycler, container, false);
        rvList = view.findViewById(R.id.rvList);
        tvNoitem = view.findViewById(R.id.tvNoitem);
        ((Global) getActivity().getApplication()).getApplicationComponent().inject_frg_hashtag_file(this);

        adapter_files = new Adapter_List_Files_Caret(getActivity(), 1);
        adapter_files.setData(list_files);
        // The adapter is attached only when a 200 response arrives, so until then the list is
        // empty and tvNoitem keeps its layout visibility.
        rvList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        getFiles();
        return view;
    }

    public void getFiles() {
        // subscribeOn puts the network call on an io thread and observeOn runs every callback on
        // the main thread, so the views can be touched in them.
        retrofitApi.Get_HashTag_Files(getArguments().getString("tag_uuid"), Global.DIVICE_OS, 6)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Trainings>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Trainings> response) {
                        // Any code other than 200 only shows a toast and leaves the current list
                        // as it was.
                        if (response.code() == 200) {
                            list_files.clear();
                            list_files.addAll(response.body().getData());
                            rvList.setAdapter(adapter_files);
                            tvNoitem.setVisibility(list_files.isEmpty() ? View.VISIBLE : View.GONE);
                        } else {
                            Toast.makeText(getActivity(), R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(getActivity(), R.string.errorserver, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Disposing cancels a pending request so no callback runs after the fragment is gone;
        // anything added to a disposed CompositeDisposable is disposed at once.
        disposable.dispose();
        super.onDestroy();
    }
}
