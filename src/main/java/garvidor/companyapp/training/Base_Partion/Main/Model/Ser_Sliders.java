package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Slider;

/**
 * Response of Get_Slider, Get_Slider2, Get_Banner, Get_Special_Offer and Get_Ad.
 */
public class Ser_Sliders {

    /**
     * Five endpoints share this class, so all of them must return items of the same shape.
     */
    @Expose
    private List<Obj_Slider> data;

    public List<Obj_Slider> getData() {
        return data;
    }
}
