package garvidor.companyapp.training.Component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The text view the layouts use for their labels; the font comes from the app-wide ViewPump
 * setup, so it adds nothing to AppCompatTextView.
 */
public class CustomTextView extends AppCompatTextView {

    /**
     * All three constructors pass straight through, so inflation from XML with attributes and a
     * default style keeps working.
     */
    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
