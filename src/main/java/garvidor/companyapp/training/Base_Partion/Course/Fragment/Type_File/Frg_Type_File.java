package garvidor.companyapp.training.Base_Partion.Course.Fragment.Type_File;

import androidx.fragment.app.Fragment;

/**
 * Named only by ApplicationComponent.inject_video_file, so this is the plainest fragment: it has
 * no view and does nothing else yet.
 */
public class Frg_Type_File extends Fragment {
}
