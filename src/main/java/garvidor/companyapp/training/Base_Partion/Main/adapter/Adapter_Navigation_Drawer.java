/*
 * Turns the groups and their items into one run of rows: a group's row comes first and its items
 * follow in order. getItemCount, getItemViewType and onBindViewHolder each walk the groups from
 * the start to map a row back to a group or an item, so nothing is cached between calls and each
 * lookup costs one pass over the groups. setData must come before the list is drawn, and
 * setListener before any row is tapped, because a click calls the listener with no null check.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Navigation_Drawer_Item;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_SubItem_NavigationDrawer;
import garvidor.companyapp.training.R;

/**
 * The navigation drawer: each group (icon and title) followed by its items (title and content).
 * A tap on a group or an item calls OnclickListener with its title. Rows are counted from the
 * groups on each pass, so removals and content changes show after notifyDataSetChanged.
 */
public class Adapter_Navigation_Drawer extends RecyclerView.Adapter<Adapter_Navigation_Drawer.ItemViewHolder> {
    /**
     * Returned by getItemViewType and checked in onCreateViewHolder to choose between the group
     * layout and the item layout.
     */
    public final int VIEWTYPE_GROUP = 0;
    public final int VIEWTYPE_SUBITEM = 1;
    public Context context;
    public List<Obj_Navigation_Drawer_Item> listinfo;
    public OnclickListener listener;

    public Adapter_Navigation_Drawer(Context context) {
        this.context = context;
    }

    public void setData(List<Obj_Navigation_Drawer_Item> listinfo) {
        this.listinfo = listinfo;
    }

    public List<Obj_Navigation_Drawer_Item> getData() {
        return listinfo;
    }

    public void setListener(OnclickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Each group adds its own row plus one per item, and a null list gives 0 rows, so
        // RecyclerView asks for no row. For group A with 2 items and group B with 1, the count is
        // (1 + 2) + (1 + 1) = 5.
        int count = 0;
        if (listinfo != null) {
            for (Obj_Navigation_Drawer_Item group : listinfo) {
                count += 1 + subItemCount(group);
            }
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // A row with no item behind it is a group row. With the lists above, row 3 is B's group
        // row and row 4 is B's only item.
        return findSubItem(position) == null ? VIEWTYPE_GROUP : VIEWTYPE_SUBITEM;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(viewType == VIEWTYPE_GROUP
                ? R.layout.item_navigation_drawer : R.layout.item_navigation_drawer_sub, parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        final String title;
        Obj_SubItem_NavigationDrawer subItem = findSubItem(position);
        if (subItem == null) {
            // Only group rows reach this branch, and for them the offset is 0 when the loop
            // reaches their group.
            Obj_Navigation_Drawer_Item group = findGroup(position);
            title = group.getTitle();
            // getIcone is used as a drawable resource id.
            holder.iv_image.setImageResource(group.getIcone());
        } else {
            title = subItem.getTitle();
            holder.tv_content.setText(subItem.getContent());
        }
        holder.tv_title.setText(title);
        // The lambda keeps this row's title, so a recycled holder gets a new listener with the new
        // title on each bind.
        holder.itemView.setOnClickListener(view -> listener.OnclickListener(title));
    }

    private int subItemCount(Obj_Navigation_Drawer_Item group) {
        return group.getSubItems().size();
    }

    private Obj_Navigation_Drawer_Item findGroup(int position) {
        for (Obj_Navigation_Drawer_Item group : listinfo) {
            // Within a group the offset runs from 0 at its own row up to its item count at its
            // last item, so any offset in that range belongs to this group. Subtracting the
            // group's row count moves on to the next group.
            if (position <= subItemCount(group)) {
                return group;
            }
            position -= 1 + subItemCount(group);
        }
        return null;
    }

    /**
     * The item at this row, or null when the row is a group.
     */
    private Obj_SubItem_NavigationDrawer findSubItem(int position) {
        for (Obj_Navigation_Drawer_Item group : listinfo) {
            // Offset 0 is this group's own row. Tracing row 2 with the lists above: A has 2 items,
            // and 2 is not 0 but is at most 2, so A's items.get(1) is returned.
            if (position == 0) {
                return null;
            }
            if (position <= subItemCount(group)) {
                return group.getSubItems().get(position - 1);
            }
            position -= 1 + subItemCount(group);
        }
        return null;
    }

    public interface OnclickListener {
        void OnclickListener(String title);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_image;
        public TextView tv_title;
        public TextView tv_content;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_image = itemView.findViewById(R.id.iv_item_image);
            tv_title = itemView.findViewById(R.id.tv_item_title);
            tv_content = itemView.findViewById(R.id.tv_item_content);
        }
    }
}
