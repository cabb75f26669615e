package garvidor.companyapp.training.BaseModel;

/**
 * Response of logout. The callers only pass it on to the view.
 */
public class Ser_Status_Change {
}
