/*
 * Shows the course screen's description tab: when its view is built, it reads the description from
 * the host screen's course and puts it in the tab's text view.
 */
package garvidor.companyapp.training.Base_Partion.Course.Fragment.Description;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import garvidor.companyapp.training.Base_Partion.Course.Course.Act_Course_Single;
import garvidor.companyapp.training.R;

/**
 * The course screen's first tab: the course's description.
 */
public class Frg_Description extends Fragment {

    public TextView tv_description_text;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_description, container, false);
        tv_description_text = view.findViewById(R.id.tv_description_text);
        // The cast needs the host to be Act_Course_Single or a subclass, and that host's course
        // must already be loaded when this view is built.
        tv_description_text.setText(((Act_Course_Single) getActivity()).course.getDescription());
        return view;
    }
}
