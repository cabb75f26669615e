/*
 * Wraps the data array that several training and shop responses share, read into one list of
 * Obj_Data. getData returns it as read, or null when the field is absent.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Data;

/**
 * Response of Get_Trains, Get_Trains_cat1, Get_Trains_cat2 and Get_ShopProducts.
 */
public class Ser_Trainings {

    @Expose
    private List<Obj_Data> data;

    public List<Obj_Data> getData() {
        return data;
    }
}
