package garvidor.companyapp.training.Base_Partion.Hashtag.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Carets;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;
import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.R;

/**
 * Shows one text post: its title and its rich-text description, where tapping an embedded media
 * item opens either a video player or a picture viewer. The message is kept in a field and also
 * serialized into the arguments bundle under "message", so getMessage can rebuild it lazily after
 * the fragment is recreated. setMessage writes into getArguments(), so the fragment must come from
 * newInstance (or have arguments set) before it is called. onCreateView binds the views and stores
 * the activity; onDestroyView releases the bindings.
 */
public class Fragment_SingleTextPostHashtag extends Fragment {

    /**
     * Set only in onCreateView, so it is null before the view is created.
     */
    public FragmentActivity continst;
    @BindView(R.id.tv_post_title)
    public CustomTextView tvPostTitle;
    public Obj_Message message;
    @BindView(R.id.tv_Content)
    public RichText tvContent;
    public Adapter_Carets adapter_carets;
    public Unbinder unbinder;

    public static FragmentActivity getContinst(Fragment_SingleTextPostHashtag fragment_singleTextPost) {
        return fragment_singleTextPost.continst;
    }

    /**
     * The arguments bundle starts empty; setMessage keeps the message in it too, so that a
     * fragment the system recreates reads it back.
     */
    public static Fragment_SingleTextPostHashtag newInstance() {

        Bundle args = new Bundle();

        Fragment_SingleTextPostHashtag fragment = new Fragment_SingleTextPostHashtag();
        fragment.setArguments(args);
        return fragment;
    }

    public Obj_Message getMessage() {
        // Parses the stored string only on first access; later calls return the cached object.
        if (message == null)
            message = Global.convertStringToObj(getArguments().getString("message"), Obj_Message.class);
        return message;
    }

    public void setMessage(Obj_Message message) {
        this.message = message;
        getArguments().putString("message", Global.convertObjToString(message));
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.single_text_post_hashtag, container, false);
        unbinder = ButterKnife.bind(this, view);

        continst = getActivity();


        tvContent.setRichText(getMessage().getDescription(), new RichText.OnRichTextImageClickListener() {
            @Override
            public void imageClicked(List<String> imageUrls, int position) {
                // Copied into an ArrayList because putStringArrayListExtra needs that type.
                ArrayList<String> listOfPictures = new ArrayList<>();
                for (int i = 0; i < imageUrls.size(); i++) {
                    listOfPictures.add(imageUrls.get(i));
                }
                // An entry containing the marker "ThisIsVideo" is treated as a video: the marker
                // is stripped to give the file name, and type 1 is passed to the player.
                if (imageUrls.get(position).contains("ThisIsVideo")) {
                    Intent intent = new Intent(getContinst(Fragment_SingleTextPostHashtag.this), Act_VideoPlayer.class);
                    intent.putExtra("file_name", imageUrls.get(position).replace("ThisIsVideo", ""));
                    intent.putExtra("type", 1);
                    getContinst(Fragment_SingleTextPostHashtag.this).startActivity(intent);
                } else {
                    Intent intent = new Intent(getContinst(Fragment_SingleTextPostHashtag.this), Act_ShowPic_adpter.class);
                    // The picture viewer gets the count, the tapped index and the full list, so it
                    // can open at the tapped image.
                    intent.putExtra("img_count", imageUrls.size());
                    intent.putExtra("img_position", position);
                    intent.putStringArrayListExtra("img_url", listOfPictures);
                    getContinst(Fragment_SingleTextPostHashtag.this).startActivity(intent);
                }
            }

        });
        tvPostTitle.setText(getMessage().getTitle());
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; the unbinder throws if unbind runs a second time.
        unbinder.unbind();
    }


}
