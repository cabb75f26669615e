/*
 * Builds a button-like tile from XML attributes. The constructor reads styled values, inflates a
 * horizontal or vertical layout into itself and binds the child views. It then applies title, text
 * size and color, icon, pattern and tint, badge visibility, a radial background and an optional
 * reordering of children, and finally sizes the tile's height from the screen width. Setters
 * change the badge and title afterwards, and callers attach click handling through setOnClickView.
 * A login prompt dialog is kept in a field so its own listeners can reach it.
 */
package CustomView;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import butterknife.BindView;
import butterknife.ButterKnife;

import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.R;

/**
 * The public view fields are assigned by ButterKnife in the constructor; they stay null until
 * ButterKnife.bind runs and must not be touched earlier.
 */
public class BtnView extends FrameLayout implements View.OnClickListener {
    @BindView(R.id.vBadge)
    public View vBadge;
    @BindView(R.id.ivIcon)
    public ImageView ivIcon;
    @BindView(R.id.ivPattern)
    public ImageView ivPattern;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.llItem)
    public LinearLayout llItem;
    @BindView(R.id.llOnClick)
    public LinearLayout llOnClick;
    @BindView(R.id.llIcon)
    public LinearLayout llIcon;
    @BindView(R.id.llBadge)
    public LinearLayout llBadge;
    @BindView(R.id.rlText)
    public RelativeLayout rlText;
    /**
     * Null until showdialogin runs; getDialog reads this field from the dialog's second listener.
     */
    public Dialog_Custom Dialog_CustomeInst;
    public Context context;

    public BtnView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Values are read by position within R.styleable.BtnView, so the indices must match that
        // styleable's attribute order; when an attribute is absent, ratio falls back to 2 and the
        // colors and size to 0, which later code treats as unset.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BtnView);
        String title = typedArray.getString(8);
        int color = typedArray.getInt(1, 0);
        int colorImg = typedArray.getInt(6, 0);
        int colorText = typedArray.getInt(9, 0);
        // getDimension already returns pixels, which is why the size is applied with
        // COMPLEX_UNIT_PX below rather than being scaled again.
        float textSize = typedArray.getDimension(10, 0);
        float ratio = typedArray.getFloat(11, 2);
        Drawable icon = null;
        Drawable pattern = null;
        boolean badge = typedArray.getBoolean(2, false);
        boolean reOrder = typedArray.getBoolean(7, false);
        int orientation = typedArray.getInt(4, 0);
        // Before Lollipop, drawables are loaded by resource ID through AppCompatResources so
        // vector resources still resolve; an ID of -1 means the attribute was not given, and the
        // drawable stays null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            icon = typedArray.getDrawable(3);
        } else {
            final int resourceId = typedArray.getResourceId(3, -1);
            if (resourceId != -1) {
                icon = AppCompatResources.getDrawable(context, resourceId);
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            pattern = typedArray.getDrawable(5);
        } else {
            final int resourceId = typedArray.getResourceId(5, -1);
            if (resourceId != -1) {
                pattern = AppCompatResources.getDrawable(context, resourceId);
            }
        }
        // Recycled only after every read, since a TypedArray cannot be used once it has been
        // returned.
        typedArray.recycle();
        View view = null;
        // Orientation 0 picks the horizontal layout and any other value the vertical one;
        // inflating with this as root attaches the layout here and returns this view, which is
        // then bound.
        if (orientation == 0) {
            view = inflate(context, R.layout.view_btn_horizental, this);
        } else {
            view = inflate(context, R.layout.view_btn_vertical, this);
        }
        ButterKnife.bind(this, view);

        if (title != null) {
            tvTitle.setText("" + title);
        }
        if (textSize != 0) {
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        // Zero counts as unset, so fully transparent black cannot be chosen for the text, tint or
        // background.
        if (colorText != 0) {
            tvTitle.setTextColor(colorText);
        }
        if (icon != null) {
            ivIcon.setImageDrawable(icon);
        }
        if (pattern != null) {
            ivPattern.setImageDrawable(pattern);
        }
        if (colorImg != 0) {
            ivPattern.setColorFilter(colorImg);
        }
        if (badge) {
            vBadge.setVisibility(VISIBLE);
        } else {
            vBadge.setVisibility(GONE);
        }
        if (color != 0) {
            // Builds a fully opaque copy of the color for the gradient center: for 0x80FF0000 the
            // low 24 bits format as #FF0000, giving #ffFF0000, so the background runs from opaque
            // red to half-transparent red.
            String colorStr = String.format("#%06X", 0xffffff & color);
            String finalColorStr = "#ff" + colorStr.replace("#", "");
            llItem.setBackgroundDrawable(new RadialGradientBackground(Color.parseColor(finalColorStr), color, 0, 0, 0));
        }
        // Rebuild the clickable row with the badge first and icon/text swapped for the orientation
        if (reOrder) {
            // The three sections are expected to be direct children of llOnClick; removing them
            // first frees their parent, so addView accepts them again.
            llOnClick.removeAllViews();
            if (orientation == 0) {
                llOnClick.addView(llBadge);
                llOnClick.addView(llIcon);
                llOnClick.addView(rlText);
            } else {
                llOnClick.addView(llBadge);
                llOnClick.addView(rlText);
                llOnClick.addView(llIcon);
            }
        }
        setHeightView(ratio);
    }

    /**
     * Height is (screen width in pixels minus the _44mdp dimension) divided by ratio, with the
     * _12mdp dimension added when ratio is below 3; for a 1080 px screen where _44mdp is 120 px
     * and ratio is 2, that gives 480 px plus _12mdp.
     */
    private void setHeightView(float ratio) {
        ViewGroup.LayoutParams params = llItem.getLayoutParams();
        // Resources.getSystem() reports the full display width, not the width of this view's
        // parent.
        int dis = Resources.getSystem().getDisplayMetrics().widthPixels;
        int byuPaddingSprt = (int) (context.getResources().getDimension(in.nouri.dynamicsizeslib.R.dimen._44mdp));
        int dIs = dis - byuPaddingSprt;
        float finalDis = dIs / ratio;
        if (ratio < 3) {
            finalDis = finalDis + (context.getResources().getDimension(in.nouri.dynamicsizeslib.R.dimen._12mdp));
        }
        params.height = (int) finalDis;
        llItem.setLayoutParams(params);
    }

    /**
     * The first listener closes the dialog and opens Act_Login with the given context; the second
     * closes it through getDialog, which reads the same field.
     */
    private void showdialogin(Context context) {
        Dialog_CustomeInst = new Dialog_Custom(context, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
                Intent intent = new Intent(context, Act_Login.class);
                context.startActivity(intent);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog(BtnView.this).dismiss();
            }
        });
        Dialog_CustomeInst.setTitle("حساب کاربری");
        Dialog_CustomeInst.setMessag("برای استفاده ابتدا وارد حساب کاربری شوید");
        Dialog_CustomeInst.setOkText("بلی ادامه می دهم");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();
    }

    public void setBadge(boolean badge) {
        if (badge) {
            vBadge.setVisibility(VISIBLE);
        } else {
            vBadge.setVisibility(GONE);
        }
    }

    /**
     * The listener goes on the inner row rather than on this view itself.
     */
    public void setOnClickView(OnClickListener onClick) {
        llOnClick.setOnClickListener(onClick);
    }

    /**
     * Returns null if showdialogin has not yet run for this view.
     */
    public static Dialog_Custom getDialog(BtnView btnDetailView) {
        return btnDetailView.Dialog_CustomeInst;
    }

    @Override
    public void onClick(View v) {

    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * Paints a rectangle with square corners whose radial gradient goes from main at the center to
     * additionalColor at a 300 px radius; the orientation passed to the super constructor plays no
     * part once the type is radial.
     */
    public class RadialGradientBackground extends GradientDrawable {

        public RadialGradientBackground(int main, int additionalColor, int strokeWidth, int outColor, float borderThickness) {
            super(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{
                    main, additionalColor
            });
            setStroke(strokeWidth, outColor);
            setShape(RECTANGLE);
            setCornerRadius(0.f);
            setGradientRadius(300);
            setGradientType(GradientDrawable.RADIAL_GRADIENT);
        }

    }
}
