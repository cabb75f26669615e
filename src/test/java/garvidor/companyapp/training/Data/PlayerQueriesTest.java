/*
 * Stores five status-2 files of course c-1 through DbAdapter, four of type 2 and one of type 1. It
 * then checks the order of Select_Player_List and the next, previous, first and last lookups the
 * player uses.
 */
package garvidor.companyapp.training.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import garvidor.companyapp.training.BaseModel.Obj_File;

@RunWith(RobolectricTestRunner.class)
public class PlayerQueriesTest {

    private static void store(DbAdapter db, String id, int sort, int type) {
        Obj_File file = new Obj_File();
        file.setId(id);
        file.setId_course("c-1");
        file.setSort(sort);
        file.setType(type);
        file.setStatus(2);
        db.INSERT_Files(file);
    }

    @Test
    public void nextAndPreviousFollowTheListOrderThroughEqualSortsAndSkipOtherTypes() {
        DbAdapter db = new DbAdapter(RuntimeEnvironment.getApplication());
        db.open();
        store(db, "a", 0, 2);
        store(db, "video", 0, 1);
        store(db, "b", 0, 2);
        store(db, "c", 0, 2);
        // "first" is inserted last but has sort -1, so it leads the list. a, b and c share sort 0
        // and keep their insertion order, and the type-1 row is left out.
        store(db, "first", -1, 2);

        assertEquals("first a b c", ids(db));
        // The lookups take the current id and its sort. c has no next and first has no previous,
        // so both return null.
        assertEquals("b", db.Player_NextFile("a", 0, "c-1"));
        assertEquals("c", db.Player_NextFile("b", 0, "c-1"));
        assertNull(db.Player_NextFile("c", 0, "c-1"));
        assertEquals("a", db.Player_BeforeFile("b", 0, "c-1"));
        assertEquals("first", db.Player_BeforeFile("a", 0, "c-1"));
        assertNull(db.Player_BeforeFile("first", -1, "c-1"));
        // Select_Item_Play_File gives the list's first row and Select_Item_Play_File_ASC its last.
        assertEquals("first", db.Select_Item_Play_File("c-1").getId());
        assertEquals("c", db.Select_Item_Play_File_ASC("c-1").getId());
        db.close();
    }

    private static String ids(DbAdapter db) {
        StringBuilder ids = new StringBuilder();
        for (Obj_File file : db.Select_Player_List("c-1"))
            ids.append(ids.length() == 0 ? "" : " ").append(file.getId());
        return ids.toString();
    }
}
