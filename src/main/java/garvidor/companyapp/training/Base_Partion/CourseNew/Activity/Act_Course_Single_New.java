package garvidor.companyapp.training.Base_Partion.CourseNew.Activity;

import garvidor.companyapp.training.Base_Partion.Course.Course.Act_Course_Single;

/**
 * The course screen opened with a course's product_uuid. Its views and handlers are those of
 * Act_Course_Single, whose binding ButterKnife finds through the superclass.
 */
public class Act_Course_Single_New extends Act_Course_Single {
}
