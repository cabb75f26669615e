/*
 * Shows a list of file entries in a RecyclerView: each row has a title, an optional size line, a
 * thumbnail sized from the screen width, and a one-row horizontal strip of tags fed by a nested
 * Adapter_Carets. setData must be called before the list is displayed, because getItemCount and
 * binding read listinfo with no null check. onBindViewHolder sets the strip's visibility and the
 * thumbnail size, then delegates the rest to setData_all. A row click opens a course screen when
 * type is 1, otherwise one of two training screens chosen by a shared-preference flag.
 */
package garvidor.companyapp.training.Base_Partion.Hashtag.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.Act_Course_Single_New;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Carets;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Carets;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single_Percent.Act_Training_Single_Percent;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.GridSpacingItemDecoration;
import garvidor.companyapp.training.R;

public class Adapter_List_Files_Caret extends RecyclerView.Adapter<Adapter_List_Files_Caret.ItemViewHolder> {

    public Context continst;
    public List<Obj_Data> listinfo;
    public ClsSharedPreference sharedPrefs;
    /**
     * carets and adapter_carets are replaced on every bind, so they only ever hold the tag list
     * and adapter of the row bound last.
     */
    public List<Obj_Carets> carets;
    public Adapter_Carets adapter_carets;
    /**
     * Chooses the click target: 1 opens the course screen with the parent uuid; any other value
     * opens a training screen with the item's own uuid.
     */
    public int type;

    public Adapter_List_Files_Caret(Context continst, int type) {
        this.continst = continst;
        this.type = type;
        sharedPrefs = new ClsSharedPreference(continst);

    }


    /**
     * Empties the same list object that was handed to setData, because setData keeps the
     * reference, so the caller's list is emptied too; nothing here notifies the RecyclerView.
     */
    public void clear() {
        listinfo.clear();
    }

    public List<Obj_Data> getData() {
        return listinfo;
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(continst)
                .inflate(R.layout.item_file, parent, false);
        return new ItemViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(final ItemViewHolder h, final int position)

    {

        // When tags is null the strip's visibility is left as the recycled holder had it, and
        // setData_all gives the strip no tags.
        if (listinfo.get(position).getTags() != null) {
            if (listinfo.get(position).getTags().size() > 0) {
                h.rv_list.setVisibility(View.VISIBLE);
                h.view_middle.setVisibility(View.VISIBLE);
            } else {
                h.rv_list.setVisibility(View.GONE);
                h.view_middle.setVisibility(View.GONE);
            }
        }

        ViewGroup.LayoutParams param = h.iv_file.getLayoutParams();
        // Integer division of the value from Global.getSizeScreen: for 1080 the thumbnail becomes
        // 360 wide and 270 high.
        param.width = Global.getSizeScreen(continst) / 3;
        param.height = (Global.getSizeScreen(continst) / 4);
        h.iv_file.setLayoutParams(param);

        setData_all(position, h);
    }

    public void setData(List<Obj_Data> listinfo) {
        this.listinfo = listinfo;
    }

    public void setData_all(final int position, ItemViewHolder h) {
        // Favourite container shown, delete and price containers hidden on every bind, so a
        // recycled holder never keeps another row's state.
        h.rl_fav.setVisibility(View.VISIBLE);
        h.rl_delete.setVisibility(View.GONE);
        h.rl_priceAndDelete.setVisibility(View.GONE);
        h.tv_title.setText(listinfo.get(position).getTitle());
        // getFile() is dereferenced directly; only a null size hides the size line, otherwise the
        // size is formatted by Global.getFileSize.
        if (listinfo.get(position).getFile().getSize() != null) {
            h.tv_time.setVisibility(View.VISIBLE);
            h.tv_time.setText(" حجم:" + Global.getFileSize(listinfo.get(position).getFile().getSize()));
        } else
            h.tv_time.setVisibility(View.GONE);

        // A new nested adapter is built for each bind.
        adapter_carets = new Adapter_Carets(continst, "file");
        carets = new ArrayList<>();
        h.rv_list.setHasFixedSize(true);
        h.rv_list.setNestedScrollingEnabled(true);
        // Span count 1 with horizontal orientation lays the tags out in a single row.
        h.rv_list.setLayoutManager(new Global.RtlGridLayoutManager(continst, 1, RecyclerView.HORIZONTAL, false));
        // a recycled holder already carries the decoration
        if (h.rv_list.getItemDecorationCount() == 0)
            h.rv_list.addItemDecoration(new GridSpacingItemDecoration(2, 3, true));
        // With null tags the strip gets an empty list, so it shows no tags.
        if (listinfo.get(position).getTags() != null)
            carets.addAll(listinfo.get(position).getTags());
        adapter_carets.setData(carets);
        h.rv_list.setAdapter(adapter_carets);

        // The listener looks up listinfo at click time, using the position captured when the row
        // was bound.
        h.rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //course
                if (type == 1) {
                    Intent intent1 = new Intent(continst, Act_Course_Single_New.class);
                    intent1.putExtra("product_uuid", listinfo.get(position).getParent_uuid());
                    continst.startActivity(intent1);
                } else {
                    if (sharedPrefs.get_Percent_Active()) {
                        Intent intent1 = new Intent(continst, Act_Training_Single_Percent.class);
                        intent1.putExtra("product_uuid", listinfo.get(position).getUuid());
                        continst.startActivity(intent1);
                    }else {
                        Intent intent1 = new Intent(continst, Act_Training_Single.class);
                        intent1.putExtra("product_uuid", listinfo.get(position).getUuid());
                        continst.startActivity(intent1);

                    }
                }

            }
        });

        // The heart icon stays hidden, but its drawable is still set: red when bookmark is 1, grey
        // for any other value.
        h.iv_fav.setVisibility(View.GONE);
        if (listinfo.get(position).getBookmark() == 1) {
            h.iv_fav.setImageResource(R.drawable.ic_fav_red_24dp);
        } else {
            h.iv_fav.setImageResource(R.drawable.ic_fav_gray_24dp);
        }

        // The image URL is the file URL prefix from shared preferences followed by the item's
        // image path; Glide shows the placeholder while loading, rounds corners by 15 pixels and
        // caches on disk.
        Glide.with(continst)
                .load(sharedPrefs.get_file_url() + listinfo.get(position).getImagePath()).placeholder(R.drawable.ic_placholder)
                .dontAnimate()
                .transform(new RoundedCorners(15))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(h.iv_file);
    }


    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        public TextView tv_title;

        @BindView(R.id.iv_file)
        public ImageView iv_file;

        @BindView(R.id.tv_time)
        public TextView tv_time;

        @BindView(R.id.rl_item)
        public RelativeLayout rl_item;

        @BindView(R.id.rl)
        public RelativeLayout rl_priceAndDelete;

        @BindView(R.id.rl_fav)
        public RelativeLayout rl_fav;

        @BindView(R.id.rl_delete)
        public RelativeLayout rl_delete;

        @BindView(R.id.iv_fav)
        public ImageView iv_fav;


        @BindView(R.id.view_middle)
        public View view_middle;

        @BindView(R.id.rv_list)
        public RecyclerView rv_list;


        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
