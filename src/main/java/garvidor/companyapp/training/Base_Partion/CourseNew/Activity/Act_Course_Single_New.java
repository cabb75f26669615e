package garvidor.companyapp.training.Base_Partion.CourseNew.Activity;

import android.os.Bundle;

import garvidor.companyapp.training.Base_Partion.Course.Course.Act_Course_Single;
import garvidor.companyapp.training.Component.Global;

/**
 * The course screen opened with a course's product_uuid. Its views and handlers are those of
 * Act_Course_Single, whose binding ButterKnife finds through the superclass; it is injected
 * (the API) through ApplicationComponent.inject_cource_single before the course loads.
 */
public class Act_Course_Single_New extends Act_Course_Single {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ((Global) getApplication()).getApplicationComponent().inject_cource_single(this);
        // super.onCreate starts loading the course through the injected API, so injection has to
        // come first or the load finds no API.
        super.onCreate(savedInstanceState);
    }
}
