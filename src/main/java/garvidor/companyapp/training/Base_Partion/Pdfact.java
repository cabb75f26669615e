/*
 * onCreate opens the file and a PdfRenderer over it, and attaches the page adapter only once both
 * succeed; the adapter's row count is the document's page count. onDestroy closes both. Each bound
 * row opens its page, renders it into a new bitmap and closes it again, so a page that scrolls
 * back into view is rendered again.
 */
package garvidor.companyapp.training.Base_Partion;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.IOException;

import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

/**
 * Shows the PDF that the callers have just decrypted into GET_DIRECTORY_FILE_PDF_DELETE, one page
 * under the other, each rendered to the list's width.
 */
public class Pdfact extends AppCompatActivity {

    public ParcelFileDescriptor fileDescriptor;
    public PdfRenderer pdfRenderer;
    public RecyclerView rvPages;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdfact);
        rvPages = findViewById(R.id.rv_pdf_pages);

        // The name is fixed, so only the file last written under that name in the folder is shown.
        File file = new File(Global.GET_DIRECTORY_FILE_PDF_DELETE + "/namePdfFile.pdf");
        try {
            fileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            pdfRenderer = new PdfRenderer(fileDescriptor);
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
            Toast.makeText(this, "اشکال در اجرای فایل", Toast.LENGTH_SHORT).show();
            // finish alone does not stop onCreate; the return keeps the adapter from being
            // attached with no renderer.
            finish();
            return;
        }
        rvPages.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvPages.setAdapter(new PageAdapter());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Either may be null if opening failed in onCreate.
            if (pdfRenderer != null) {
                pdfRenderer.close();
            }
            if (fileDescriptor != null) {
                fileDescriptor.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private class PageAdapter extends RecyclerView.Adapter<PageAdapter.PageHolder> {

        @NonNull
        @Override
        public PageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            imageView.setAdjustViewBounds(true);
            return new PageHolder(imageView);
        }

        @Override
        public void onBindViewHolder(@NonNull PageHolder holder, int position) {
            // Pages are rendered one at a time on the main thread: the renderer allows only one
            // open page.
            PdfRenderer.Page page = pdfRenderer.openPage(position);
            // Before the first layout the list's width is 0, so the screen width is used instead.
            int width = rvPages.getWidth() > 0 ? rvPages.getWidth() : getResources().getDisplayMetrics().widthPixels;
            // The height keeps the page's aspect ratio: a 612 by 792 page at width 1080 gives 1080
            // * 792 / 612 = 1397 in integer division. A page with width 0 becomes square, and
            // max(1, ...) keeps the bitmap at least one pixel high, because createBitmap rejects a
            // height of 0.
            int height = Math.max(1, page.getWidth() == 0 ? width : width * page.getHeight() / page.getWidth());
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // render draws onto the bitmap as it is, so the bitmap is filled white first to give
            // transparent parts of the page a white background.
            bitmap.eraseColor(Color.WHITE);
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            // The page is closed before the next bind, because the next openPage needs it closed.
            page.close();
            holder.imageView.setImageBitmap(bitmap);
        }

        @Override
        public int getItemCount() {
            return pdfRenderer.getPageCount();
        }

        class PageHolder extends RecyclerView.ViewHolder {
            final ImageView imageView;

            PageHolder(ImageView imageView) {
                super(imageView);
                this.imageView = imageView;
            }
        }
    }
}
