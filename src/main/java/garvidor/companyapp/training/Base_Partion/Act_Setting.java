package garvidor.companyapp.training.Base_Partion;

import androidx.appcompat.app.AppCompatActivity;
import java.io.File;

/**
 * The settings screen, opened from Act_Main's drawer. It opens with no layout. Splash uses its
 * static deleteDirectory.
 */
public class Act_Setting extends AppCompatActivity {

    /**
     * Deletes a folder tree: every file and subfolder under path, then path itself. Splash calls it
     * on the app's hidden storage folders when the account or device is blocked. Returns the result
     * of deleting path.
     */
    public static boolean deleteDirectory(File path) {
        try {
            // A missing path skips straight to the final delete, which then returns false.
            if (path.exists()) {
                File[] files = path.listFiles();
                // listFiles returns null for a plain file; the catch then goes to the final delete.
                for (int i = 0; i < files.length; i++) {
                    if (files[i].isDirectory()) {
                        // Subfolders are emptied and removed depth first, before path itself.
                        deleteDirectory(files[i]);
                    } else {
                        files[i].delete();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even after an exception; it returns false while anything is left inside path.
        return (path.delete());
    }
}
