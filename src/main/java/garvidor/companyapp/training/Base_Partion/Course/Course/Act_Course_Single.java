package garvidor.companyapp.training.Base_Partion.Course.Course;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import me.relex.circleindicator.CircleIndicator;

import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.Component.NonSwipeableViewPager;
import garvidor.companyapp.training.R;

/**
 * The course screen whose views and click handlers Act_Course_Single_ViewBinding binds. The course
 * screen the app opens, Act_Course_Single_New, extends it, so ButterKnife finds this binding for it.
 */
public class Act_Course_Single extends AppCompatActivity {

    @BindView(R.id.view_description)
    public View view_description;
    @BindView(R.id.tv_description)
    public TextView tv_description;
    @BindView(R.id.rl_favfile)
    public RelativeLayout rl_favfile;
    @BindView(R.id.view_video)
    public View view_video;
    @BindView(R.id.tv_video)
    public TextView tv_video;
    @BindView(R.id.view_voice)
    public View view_voice;
    @BindView(R.id.tv_voice)
    public TextView tv_voice;
    @BindView(R.id.view_Pdf)
    public View view_Pdf;
    @BindView(R.id.view_Image)
    public View view_Image;
    @BindView(R.id.view_slider)
    public View view_slider;
    @BindView(R.id.tv_Pdf)
    public TextView tv_Pdf;
    @BindView(R.id.tv_slider)
    public TextView tv_slider;
    @BindView(R.id.tv_Image)
    public TextView tv_Image;
    @BindView(R.id.rlNoWifi)
    public RelativeLayout rlNoWifi;
    @BindView(R.id.rlLoading)
    public RelativeLayout rlLoading;
    @BindView(R.id.rlRetry)
    public RelativeLayout rlRetry;
    @BindView(R.id.rlLp_slider)
    public RelativeLayout rlLp_slider;
    @BindView(R.id.view_pager_slider)
    public ViewPager mViewPager;
    @BindView(R.id.indicator)
    public CircleIndicator indicator;
    @BindView(R.id.viewpager)
    public NonSwipeableViewPager pager;
    @BindView(R.id.toolbar_layout)
    public CollapsingToolbarLayout toolbar_layout;
    @BindView(R.id.rl_Main)
    public RelativeLayout rl_Main;
    @BindView(R.id.rlVideo)
    public RelativeLayout rlVideo;
    @BindView(R.id.rl_downloaded)
    public LinearLayout ll_downloaded;
    @BindView(R.id.ll_not_download)
    public LinearLayout ll_not_download;
    @BindView(R.id.rlVoice)
    public RelativeLayout rlVoice;
    @BindView(R.id.rl_downloaded_voice)
    public RelativeLayout rl_downloaded_voice;
    @BindView(R.id.ll_not_download_voice)
    public LinearLayout ll_not_download_voice;
    @BindView(R.id.rlPdf)
    public RelativeLayout rlPdf;
    @BindView(R.id.rl_downloaded_pdf)
    public RelativeLayout rl_downloaded_pdf;
    @BindView(R.id.ll_not_download_pdf)
    public LinearLayout ll_not_download_pdf;
    @BindView(R.id.tv_download)
    public CustomTextView tv_download;
    @BindView(R.id.tv_download_pdf)
    public CustomTextView tv_download_pdf;
    @BindView(R.id.tv_download_voice)
    public CustomTextView tv_download_voice;
    @BindView(R.id.iv_shadowpdf)
    public ImageView iv_shadowpdf;
    @BindView(R.id.iv_cover)
    public ImageView iv_cover;
    @BindView(R.id.iv_cover_Pdf)
    public ImageView iv_cover_Pdf;
    @BindView(R.id.iv_cover_voice)
    public ImageView iv_cover_voice;
    @BindView(R.id.rl_image_color)
    public RelativeLayout rl_image_color;
    @BindView(R.id.rl_slider_color)
    public RelativeLayout rl_slider_color;
    @BindView(R.id.rl_pdf_color)
    public RelativeLayout rl_pdf_color;
    @BindView(R.id.rl_voice_color)
    public RelativeLayout rl_voice_color;
    @BindView(R.id.rl_video_color)
    public RelativeLayout rl_video_color;
    @BindView(R.id.rl_dec)
    public RelativeLayout rl_dec_color;
    @BindView(R.id.iv_screen_rotate)
    public ImageView iv_screen_rotate;
    @BindView(R.id.rl_favfile_fullScreen)
    public RelativeLayout rl_favfile_fullScreen;
    @BindView(R.id.main_media_frame)
    public FrameLayout main_media_frame;
    @BindView(R.id.rl_online_play)
    public RelativeLayout rl_online_play;
    @BindView(R.id.rl_online_play_dl)
    public RelativeLayout rl_online_play_dl;
    @BindView(R.id.rl_Pdf)
    public RelativeLayout rl_Pdf;
    @BindView(R.id.rl_image)
    public RelativeLayout rl_image;
    @BindView(R.id.rl_slider)
    public RelativeLayout rl_slider;
    @BindView(R.id.rl_video)
    public RelativeLayout rl_video;
    @BindView(R.id.rl_voice)
    public RelativeLayout rl_voice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_course_single);
        ButterKnife.bind(this);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @OnClick(R.id.tv_description)
    public void tv_description(View view) {
    }

    @OnClick(R.id.tv_video)
    public void tv_video(View view) {
    }

    @OnClick(R.id.tv_voice)
    public void tv_voice(View view) {
    }

    @OnClick(R.id.tv_Pdf)
    public void tv_Pdf(View view) {
    }

    @OnClick(R.id.tv_slider)
    public void tv_slider(View view) {
    }

    @OnClick(R.id.tv_Image)
    public void tv_Image(View view) {
    }

    @OnClick({R.id.tv_download, R.id.tv_download_pdf, R.id.tv_download_voice, R.id.tv_play, R.id.tv_play_voice, R.id.tv_play_pdf})
    public void tv_download() {
    }

    @OnClick(R.id.iv_screen_rotate)
    public void screen_rotate() {
    }

    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void clicktvAll_tryconnection() {
    }

    @OnClick(R.id.ivBack)
    public void back() {
        finish();
    }

    @OnClick({R.id.tv_online, R.id.tv_online_dl})
    public void tv_online() {
    }

    @OnClick({R.id.tv_favfile, R.id.tv_favfile_fullScreen})
    public void tv_favfile() {
    }
}
