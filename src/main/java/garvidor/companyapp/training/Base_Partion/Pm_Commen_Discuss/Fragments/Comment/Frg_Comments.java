/*
 * Fills a list from the server. onCreateView inflates a recycler layout, injects retrofitApi
 * through the application component, binds Adapter_Comment to list_comments and requests the
 * comments at once. Get_Comments runs on the io scheduler and is observed on the main thread; a
 * 200 reply refills the list in place, attaches the adapter and shows tvNoitem when nothing came
 * back. The adapter calls OnclickLike with the tapped row's message and views. The fragment sends
 * the opposite of the current vote, and after a 200 reply it updates the model and the views
 * itself. Every subscription goes into one CompositeDisposable, which onDestroy disposes.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Comment;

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

import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Adapter.Adapter_Comment;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Comments;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;

/**
 * A training's comments (product_uuid argument) in Adapter_Comment; a like tap sends the like, or
 * takes it back, and updates the row's heart and count.
 */
public class Frg_Comments extends Fragment implements Adapter_Comment.OnclickListener {

    /**
     * Filled by inject_list_comments in onCreateView, which runs before getComments; any API call
     * before injection would find this null.
     */
    @Inject
    public RetrofitApiInterface retrofitApi;
    public ClsSharedPreference sharedPreference;
    public CompositeDisposable disposable = new CompositeDisposable();
    public Adapter_Comment adapter_comment;
    /**
     * The instance handed to the adapter in setData; getComments clears and refills this same list
     * rather than assigning a new one.
     */
    public List<Obj_Message> list_comments = new ArrayList<>();
    public RecyclerView rvList;
    public TextView tvNoitem;

    /**
     * The fragment must be built here: getComments reads product_uuid from these arguments, and a
     * fragment made any other way has none.
     */
    public static Frg_Comments newInstance(String product_uuid) {
        Bundle args = new Bundle();
        args.putString("product_uuid", product_uuid);
        Frg_Comments fragment = new Frg_Comments();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_recycler, container, false);
        rvList = view.findViewById(R.id.rvList);
        tvNoitem = view.findViewById(R.id.tvNoitem);
        sharedPreference = new ClsSharedPreference(getActivity());
        ((Global) getActivity().getApplication()).getApplicationComponent().inject_list_comments(this);

        adapter_comment = new Adapter_Comment(getActivity());
        adapter_comment.setListener(this);
        adapter_comment.setData(list_comments);
        // No adapter is set here; it is attached on the first 200 reply, so the list shows nothing
        // until then.
        rvList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        getComments();
        return view;
    }

    public void getComments() {
        // Sends the token, the user uuid, the training's product_uuid, the device OS and the
        // constant 6.
        retrofitApi.Get_Comments(sharedPreference.get_api_token(), sharedPreference.get_uuid(), getArguments().getString("product_uuid"), Global.DIVICE_OS, 6)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Comments>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Comments> response) {
                        // Only code 200 counts as success, and its body is read without a null
                        // check; any other code shows the server-failure toast.
                        if (response.code() == 200) {
                            list_comments.clear();
                            list_comments.addAll(response.body().getData());
                            // Setting the adapter again on each success rebinds every row to the
                            // refilled list.
                            rvList.setAdapter(adapter_comment);
                            tvNoitem.setVisibility(list_comments.isEmpty() ? View.VISIBLE : View.GONE);
                        } else {
                            Toast.makeText(getActivity(), R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport failures and exceptions show a different message from the one
                        // for a non-200 reply.
                        Toast.makeText(getActivity(), R.string.errorserver, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void OnclickLike(int position, List<Obj_Message> list_info, TextView tvvote, AVLoadingIndicatorView AVLLoading) {
        Obj_Message message = list_info.get(position);
        // Toggle: a vote_status of 1 sends 0, taking the like back; any other value sends 1.
        int vote = message.getVote_status() == 1 ? 0 : 1;
        // The spinner and the disabled tvvote block a second tap while the request is pending;
        // both onNext and onError restore them.
        AVLLoading.setVisibility(View.VISIBLE);
        tvvote.setEnabled(false);
        retrofitApi.Like_Comment(sharedPreference.get_api_token(), sharedPreference.get_uuid(), message.getUuid(), vote, 6)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> response) {
                        AVLLoading.setVisibility(View.GONE);
                        tvvote.setEnabled(true);
                        if (response.code() == 200) {
                            // The model changes only after the server accepts: with likes_count 4
                            // and vote 1 the count becomes 5; taking the like back from 5 gives 4.
                            message.setVote_status(vote);
                            message.setLikes_count(message.getLikes_count() + (vote == 1 ? 1 : -1));
                            if (vote == 1) {
                                tvvote.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_heart_like_red_18dp, 0);
                                tvvote.setTextColor(getResources().getColor(R.color.red_fd5759));
                            } else {
                                tvvote.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_heart_dislike_outline_18dp, 0);
                                tvvote.setTextColor(getResources().getColor(R.color.gray_afafaf));
                            }
                            // The count is turned into text by concatenation, because setText with
                            // a bare int would be read as a string resource id.
                            tvvote.setText("" + message.getLikes_count());
                        } else {
                            Toast.makeText(getActivity(), R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        AVLLoading.setVisibility(View.GONE);
                        tvvote.setEnabled(true);
                        Toast.makeText(getActivity(), R.string.errorserver, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Cancels pending requests so no callback touches views after the fragment is destroyed.
        disposable.dispose();
        super.onDestroy();
    }
}
