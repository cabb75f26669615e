package garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single_Percent;

import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;

/**
 * Act_Training_Single shown with the percent flag (Global.get_Percent_Active()); the callers
 * pick this class instead of Act_Training_Single when the flag is on. It is the same screen,
 * so it only extends it.
 */
public class Act_Training_Single_Percent extends Act_Training_Single {
}
