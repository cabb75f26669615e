/*
 * Turns an HTML string into text with tappable pictures. setRichText first rewrites each video
 * element into an img whose url carries VIDEO_MARKER. It then parses the HTML with UrlImageGetter,
 * which returns a placeholder UrlDrawable at once and later fills it with the Glide bitmap or a
 * VideoMarkDrawable. The image spans are sorted by position, and each gets a ClickableSpan over
 * the same range that reports the shared url list and its own index.
 */
package garvidor.companyapp.training.Component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shows an HTML text with its pictures. Pictures are loaded from their urls and fitted to the
 * view's width; a tap on one reports the urls of all pictures, in text order, and the position of
 * the tapped one. A video (a video tag, or a source tag inside it) is shown as a play mark and
 * reported with its url followed by the marker "ThisIsVideo".
 */
public class RichText extends AppCompatTextView {

    /**
     * A url ending in this marker is drawn as a video mark and is never loaded by Glide.
     */
    public static final String VIDEO_MARKER = "ThisIsVideo";

    /**
     * Group 1 holds the opening tag's attributes and group 2 the content up to the nearest closing
     * tag. The reluctant match keeps two videos apart, and DOTALL lets the content span several
     * lines.
     */
    private static final Pattern VIDEO_TAG = Pattern.compile("<video\\b([^>]*)>(.*?)</video\\s*>",
            Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    /**
     * Matches only a quoted value, so the value can contain neither quote character.
     */
    private static final Pattern SRC_ATTRIBUTE = Pattern.compile("\\bsrc\\s*=\\s*[\"']([^\"']*)[\"']",
            Pattern.CASE_INSENSITIVE);

    public interface OnRichTextImageClickListener {
        void imageClicked(List<String> imageUrls, int position);
    }

    public RichText(Context context) {
        super(context);
    }

    public RichText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RichText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRichText(String text, final OnRichTextImageClickListener listener) {
        // fromHtml calls the image getter for each img while it parses, so every ImageSpan already
        // holds its placeholder when the spans are read below.
        Spanned spanned = Html.fromHtml(markVideos(text == null ? "" : text), Html.FROM_HTML_MODE_LEGACY,
                new UrlImageGetter(), null);
        final SpannableStringBuilder builder = new SpannableStringBuilder(spanned);
        ImageSpan[] images = builder.getSpans(0, builder.length(), ImageSpan.class);
        // getSpans gives no promise of text order; sorting by start position makes the index i
        // match entry i of imageUrls.
        Arrays.sort(images, new Comparator<ImageSpan>() {
            @Override
            public int compare(ImageSpan a, ImageSpan b) {
                return Integer.compare(builder.getSpanStart(a), builder.getSpanStart(b));
            }
        });
        final List<String> imageUrls = new ArrayList<>();
        for (ImageSpan image : images) {
            imageUrls.add(image.getSource());
        }
        // Each picture is covered by a ClickableSpan on the same range, so a tap on it reports the
        // whole list and its own index; with a null listener, taps do nothing.
        for (int i = 0; i < images.length; i++) {
            final int position = i;
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (listener != null) {
                        listener.imageClicked(imageUrls, position);
                    }
                }
            }, builder.getSpanStart(images[i]), builder.getSpanEnd(images[i]), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Without LinkMovementMethod the ClickableSpans never receive taps.
        setMovementMethod(LinkMovementMethod.getInstance());
        setText(builder);
    }

    /**
     * Turns each video element into a picture whose source is the video's url plus the marker, so
     * that it takes its place among the pictures.
     */
    private static String markVideos(String html) {
        Matcher video = VIDEO_TAG.matcher(html);
        StringBuffer out = new StringBuffer();
        while (video.find()) {
            // The src is looked for on the video tag first and then inside its content, for
            // example in a source tag.
            Matcher src = SRC_ATTRIBUTE.matcher(video.group(1));
            boolean found = src.find();
            if (!found) {
                src = SRC_ATTRIBUTE.matcher(video.group(2));
                found = src.find();
            }
            // <video src="a.mp4"></video> becomes <img src="a.mp4ThisIsVideo">, and a video with
            // no src anywhere is dropped. quoteReplacement keeps any $ or \ in a url literal.
            String replacement = found ? "<img src=\"" + src.group(1) + VIDEO_MARKER + "\">" : "";
            video.appendReplacement(out, Matcher.quoteReplacement(replacement));
        }
        video.appendTail(out);
        return out.toString();
    }

    private int availableWidth() {
        // Before the first layout the view's width is 0, so the screen width is used instead; the
        // result is at least 1, so the drawable always has a width.
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        return Math.max(1, width - getPaddingLeft() - getPaddingRight());
    }

    private class UrlImageGetter implements Html.ImageGetter {
        @Override
        public Drawable getDrawable(String source) {
            final UrlDrawable drawable = new UrlDrawable();
            int width = availableWidth();
            if (source.endsWith(VIDEO_MARKER)) {
                // Video marks are sized 16:9 at once; a width of 1080 gives a height of 607.
                drawable.setInner(new VideoMarkDrawable(), width, width * 9 / 16);
                return drawable;
            }
            // The picture's height is unknown until it loads, so the placeholder is a 1 px line
            // until then.
            drawable.setBounds(0, 0, width, 1);
            // Glide.with(RichText.this) ties the load to this view's lifecycle.
            Glide.with(RichText.this).asBitmap().load(source).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    int width = availableWidth();
                    // Scales the bitmap to the current width while keeping its aspect ratio: an
                    // 800×600 bitmap at width 1080 gives 600 × 1080 / 800 = 810. A bitmap of width
                    // 0 gets height 0.
                    int height = resource.getWidth() == 0 ? 0 : resource.getHeight() * width / resource.getWidth();
                    drawable.setInner(new BitmapDrawable(getResources(), resource), width, height);
                    // Lays the text out again for the picture's real size.
                    setText(getText());
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
            return drawable;
        }
    }

    /**
     * The drawable handed to the text at once; it draws the picture once loaded.
     */
    private static class UrlDrawable extends Drawable {
        private Drawable inner;

        /**
         * Setting its own bounds as well as the inner ones is what changes the size the ImageSpan
         * measures; invalidateSelf asks for a redraw.
         */
        void setInner(Drawable drawable, int width, int height) {
            inner = drawable;
            inner.setBounds(0, 0, width, height);
            setBounds(0, 0, width, height);
            invalidateSelf();
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            // Draws nothing until setInner has been called.
            if (inner != null) {
                inner.draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }

    /**
     * A dark frame with a white play triangle, standing for a video.
     */
    private static class VideoMarkDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        @Override
        public void draw(@NonNull Canvas canvas) {
            // The single Paint is recolored on each draw, first for the frame and then for the
            // triangle.
            paint.setColor(Color.DKGRAY);
            canvas.drawRect(getBounds(), paint);
            // The triangle's side is a quarter of the shorter edge and it sits at the centre; a
            // 1080×607 frame gives a side of about 152 px.
            float size = Math.min(getBounds().width(), getBounds().height()) / 4f;
            float cx = getBounds().exactCenterX();
            float cy = getBounds().exactCenterY();
            Path triangle = new Path();
            triangle.moveTo(cx - size / 2, cy - size / 2);
            triangle.lineTo(cx + size / 2, cy);
            triangle.lineTo(cx - size / 2, cy + size / 2);
            triangle.close();
            paint.setColor(Color.WHITE);
            canvas.drawPath(triangle, paint);
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
