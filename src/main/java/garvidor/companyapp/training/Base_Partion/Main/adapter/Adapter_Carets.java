/*
 * Renders Obj_Carets as text chips in a RecyclerView. setData must come before the adapter is
 * attached, since getItemCount reads the list's size. Each bind sets the chip text and a tap that
 * starts Act_List_All_Caters with the tag's uuid and title as extras.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Hashtag.Activity.All_hashtag.Act_List_All_Caters;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Carets;
import garvidor.companyapp.training.R;

/**
 * Hashtag chips: the home screen's hashtag row ("all") and the tags of a file row ("file").
 */
public class Adapter_Carets extends RecyclerView.Adapter<Adapter_Carets.ItemViewHolder> {
    public Context context;
    public String type;
    public List<Obj_Carets> listinfo;

    public Adapter_Carets(Context context, String type) {
        this.context = context;
        this.type = type;
    }

    public void setData(List<Obj_Carets> listinfo) {
        this.listinfo = listinfo;
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_carets, parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // Only the title is shown; the uuid stays hidden until a tap carries it on.
        holder.tv_title.setText(listinfo.get(position).getTitle());
        // A chip opens the tag's files.
        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(context, Act_List_All_Caters.class);
            // The extras are keyed "uuid" and "title", so the receiving screen must read those
            // exact keys.
            intent.putExtra("uuid", listinfo.get(position).getUuid());
            intent.putExtra("title", listinfo.get(position).getTitle());
            context.startActivity(intent);
        });
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_title;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_item_title);
        }
    }
}
