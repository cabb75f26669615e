package garvidor.companyapp.training.Base_Partion.Main.Model;

/**
 * An item of a navigation drawer group: its title, an optional text shown beside it (wallet
 * balance, message count), and the position of its group.
 */
public class Obj_SubItem_NavigationDrawer {

    private String title;
    /**
     * content is null when the item has no side text, so views that show it must handle null.
     */
    private String content;
    /**
     * This is the index of the owning group in the drawer list. It must be updated if the groups
     * are reordered.
     */
    private int parent_position;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getParent_position() {
        return parent_position;
    }

    public void setParent_position(int parent_position) {
        this.parent_position = parent_position;
    }
}
