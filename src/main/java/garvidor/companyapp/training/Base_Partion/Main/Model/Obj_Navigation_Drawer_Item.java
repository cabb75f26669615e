/*
 * Plain mutable holder for one drawer group. It carries no Gson annotations; its setters fill it
 * and its getters read it back.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import java.util.List;

/**
 * A group of the navigation drawer: its title and icon, whether it is expanded, and its items.
 */
public class Obj_Navigation_Drawer_Item {

    private String title;
    private int icone;
    /**
     * The expanded flag is stored per group, so each group keeps its own open or closed state.
     */
    private boolean expand;
    /**
     * The list is held by reference: a list passed to setSubItems is not copied, so later changes
     * to it show through getSubItems.
     */
    private List<Obj_SubItem_NavigationDrawer> subItems;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIcone() {
        return icone;
    }

    public void setIcone(int icone) {
        this.icone = icone;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public List<Obj_SubItem_NavigationDrawer> getSubItems() {
        return subItems;
    }

    public void setSubItems(List<Obj_SubItem_NavigationDrawer> subItems) {
        this.subItems = subItems;
    }
}
