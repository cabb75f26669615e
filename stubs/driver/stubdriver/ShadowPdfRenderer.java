package stubdriver;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the framework's native PDF renderer (android.graphics.pdf.PdfRenderer), which
 * Robolectric does not have: it reads the file, counts its "/Type /Page" objects and takes each
 * page's size from its /MediaBox (A4 when there is none); rendering only paints the bitmap white.
 */
@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {

    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page\\b");
    private static final Pattern MEDIA_BOX =
            Pattern.compile("/MediaBox\\s*\\[\\s*([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)");

    @RealObject
    private PdfRenderer realRenderer;
    private final List<int[]> pageSizes = new ArrayList<>();

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        // The stream is not closed: the descriptor stays the caller's.
        String text = new String(new FileInputStream(input.getFileDescriptor()).readAllBytes(), StandardCharsets.ISO_8859_1);
        for (String object : text.split("endobj")) {
            if (!PAGE.matcher(object).find()) {
                continue;
            }
            Matcher box = MEDIA_BOX.matcher(object);
            pageSizes.add(box.find()
                    ? new int[]{(int) (Double.parseDouble(box.group(3)) - Double.parseDouble(box.group(1))),
                            (int) (Double.parseDouble(box.group(4)) - Double.parseDouble(box.group(2)))}
                    : new int[]{595, 842});
        }
        if (pageSizes.isEmpty()) {
            throw new IOException("not a PDF with pages");
        }
    }

    @Implementation
    protected int getPageCount() {
        return pageSizes.size();
    }

    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        // No check is made here, unlike the framework, which throws IllegalStateException while
        // another page is still open and IllegalArgumentException for an index outside the
        // document; here a bad index fails only in ShadowPage's pageSizes.get.
        return ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
                ClassParameter.from(PdfRenderer.class, realRenderer), ClassParameter.from(int.class, index));
    }

    /**
     * Empty in this stub, while the framework's close also closes the input descriptor and rejects
     * later calls on the renderer.
     */
    @Implementation
    protected void close() {
    }

    /** A page of the stand-in: its size from the file, a white render. */
    @Implements(PdfRenderer.Page.class)
    public static class ShadowPage {

        private int width;
        private int height;

        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
            int[] size = ((ShadowPdfRenderer) Shadow.extract(renderer)).pageSizes.get(index);
            width = size[0];
            height = size[1];
        }

        @Implementation
        protected int getWidth() {
            return width;
        }

        @Implementation
        protected int getHeight() {
            return height;
        }

        @Implementation
        protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) {
            destination.eraseColor(Color.WHITE);
        }

        @Implementation
        protected void close() {
        }
    }
}
