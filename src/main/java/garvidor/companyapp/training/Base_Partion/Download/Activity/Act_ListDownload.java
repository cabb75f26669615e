package garvidor.companyapp.training.Base_Partion.Download.Activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;

/**
 * The download queue, opened by the course screen's file rows with the file just queued (id_file).
 * It shows the signed-in user's files of the download table that are not downloaded yet and
 * downloads the queued ones (status 0) one after the other, the file just queued first, from the
 * file url into the folder of their type (Global's VOICE / VIDEO / PDF / IMAGE folders) under
 * Global.namefileEncrtput of their link: the file stays as the server sends it, encrypted. A file
 * is 3 while it downloads, 2 when it is complete and 1 when it was stopped (a tap on it, the
 * screen closed, or an error); a tap on a stopped file queues it again and it resumes where it
 * stopped.
 */
public class Act_ListDownload extends AppCompatActivity {

    public ClsSharedPreference sharedPreference;
    public DbAdapter dbAdapter;
    public List<Obj_File> listinfo;
    public RecyclerView rv_download;
    public TextView tv_empty;
    public DownloadAdapter adapter;
    /**
     * One thread, so only one download ever runs at a time. downloadNext also checks current
     * before starting another.
     */
    public ExecutorService executor = Executors.newSingleThreadExecutor();
    public Handler handler = new Handler(Looper.getMainLooper());
    /** The file downloading now, null when none; stopCurrent asks its download to stop. */
    public Obj_File current;
    public volatile boolean stopCurrent;
    /**
     * Bytes on disk per file id, used for the shown percent. After onCreate it is written only on
     * the main thread, by posted updates.
     */
    public Map<String, Long> received = new HashMap<>();

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_list_download);
        sharedPreference = new ClsSharedPreference(this);
        dbAdapter = new DbAdapter(this);
        dbAdapter.open();
        listinfo = dbAdapter.SELECT_List_Download(sharedPreference.get_uuid());
        dbAdapter.close();
        String id_file = getIntent().getStringExtra("id_file");
        // Moves the file just queued to the top so it downloads first. A null or unknown id_file
        // leaves the order as it is.
        for (int i = 0; i < listinfo.size(); i++)
            if (listinfo.get(i).getId().equals(id_file))
                listinfo.add(0, listinfo.remove(i));
        // Seeds every row with what is already on disk, so a partly downloaded file shows its
        // percent before it resumes. A missing file counts as 0 bytes.
        for (Obj_File file : listinfo)
            received.put(file.getId(), target(file).length());

        tv_empty = findViewById(R.id.tv_empty);
        tv_empty.setVisibility(listinfo.isEmpty() ? View.VISIBLE : View.GONE);
        rv_download = findViewById(R.id.rv_download);
        rv_download.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DownloadAdapter();
        rv_download.setAdapter(adapter);
        downloadNext();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the running read loop. The end callback then marks the file stopped (1), and
        // downloadNext starts nothing more once the screen is destroyed.
        stopCurrent = true;
        executor.shutdown();
    }

    /** Where a file of the table is stored: its type's folder, the disguised name of its link. */
    public static File target(Obj_File file) {
        String folder;
        if (file.getType() == 2)
            folder = Global.GET_DIRECTORY_FILE_VOICE;
        else if (file.getType() == 1)
            folder = Global.GET_DIRECTORY_FILE_VIDEO;
        else if (file.getType() == 0)
            folder = Global.GET_DIRECTORY_FILE_IMAGE;
        else
            folder = Global.GET_DIRECTORY_FILE_PDF;
        return new File(folder, Global.namefileEncrtput(file.getToken()));
    }

    public void downloadNext() {
        // Returns while a download runs, or after onDestroy, when the executor takes no new tasks.
        if (current != null || isDestroyed())
            return;
        for (Obj_File file : listinfo) {
            if (file.getStatus() == 0) {
                current = file;
                stopCurrent = false;
                // Set before the task starts, so a tap on the row already sees it as downloading
                // and can stop it.
                setStatus(file, 3);
                executor.execute(() -> download(file));
                return;
            }
        }
    }

    /** Runs on the download thread: fetches the rest of the file, appending to what is there. */
    public void download(Obj_File file) {
        File target = target(file);
        target.getParentFile().mkdirs();
        long have = target.length();
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(sharedPreference.get_file_url() + file.getToken()).openConnection();
            // Resumes from the bytes on disk. For example, 300000 bytes give "bytes=300000-".
            if (have > 0)
                connection.setRequestProperty("Range", "bytes=" + have + "-");
            int code = connection.getResponseCode();
            if (code == HttpURLConnection.HTTP_OK || code == HttpURLConnection.HTTP_PARTIAL) {
                // A 206 reply honours the range, so bytes are appended and counted from what is
                // there. A 200 reply sends the whole file, so it is overwritten and counted from
                // 0.
                long total = code == HttpURLConnection.HTTP_PARTIAL ? have : 0;
                try (InputStream in = connection.getInputStream();
                     OutputStream out = new FileOutputStream(target, code == HttpURLConnection.HTTP_PARTIAL)) {
                    byte[] buffer = new byte[8192];
                    // The stop flag is checked between buffers, so a stop takes effect after at
                    // most one 8192-byte write.
                    for (int count; !stopCurrent && (count = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, count);
                        total += count;
                        // A fixed copy for the posted update. received is changed only on the main
                        // thread.
                        long shown = total;
                        handler.post(() -> {
                            received.put(file.getId(), shown);
                            adapter.notifyDataSetChanged();
                        });
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Complete only when the file on disk is exactly the size in the table. Any other reply
        // code or an IOException leaves it stopped (1).
        boolean complete = target.length() == file.getSize();
        // Read here, before posting, because downloadNext resets stopCurrent on the main thread.
        boolean stopped = stopCurrent;
        handler.post(() -> {
            current = null;
            setStatus(file, complete ? 2 : 1);
            // No failure message when a tap or the closing screen stopped the download.
            if (!complete && !stopped)
                Toast.makeText(this, "دانلود " + file.getName() + " انجام نشد", Toast.LENGTH_SHORT).show();
            downloadNext();
        });
    }

    /**
     * Runs on the main thread: it writes the table row of the file's token and redraws the list.
     */
    public void setStatus(Obj_File file, int status) {
        file.setStatus(status);
        dbAdapter.open();
        dbAdapter.UPDATE_STATUS_DOWNLOAD(file.getToken(), status);
        dbAdapter.close();
        adapter.notifyDataSetChanged();
    }

    /** A tap on the downloading file stops it; a tap on a stopped file queues it again. */
    public void onClickFile(Obj_File file) {
        // Only raises the flag. The download's end callback then sets status 1 and starts the next
        // file.
        if (file.getStatus() == 3) {
            stopCurrent = true;
        } else if (file.getStatus() == 1) {
            setStatus(file, 0);
            downloadNext();
        }
    }

    public class DownloadAdapter extends RecyclerView.Adapter<DownloadAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_download, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            Obj_File file = listinfo.get(position);
            // Math.max keeps a size of 0 from dividing by zero. For example, 2500000 of 10000000
            // bytes gives 25.
            int percent = (int) (received.get(file.getId()) * 100 / Math.max(1, file.getSize()));
            holder.tv_name.setText(file.getName());
            holder.tv_course.setText(file.getName_course());
            holder.pb_download.setProgress(percent);
            holder.tv_percent.setText(percent + "%  " + Global.getFileSize(file.getSize()));
            if (file.getStatus() == 3)
                holder.tv_status.setText("در حال دانلود");
            else if (file.getStatus() == 2)
                holder.tv_status.setText("دانلود شد");
            else if (file.getStatus() == 1)
                holder.tv_status.setText("متوقف شده (ادامه دانلود)");
            else
                holder.tv_status.setText("صف دانلود");
            // Set on every bind, because holders are reused for other rows.
            holder.itemView.setOnClickListener(v -> onClickFile(file));
        }

        @Override
        public int getItemCount() {
            return listinfo.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public TextView tv_name;
            public TextView tv_course;
            public TextView tv_status;
            public TextView tv_percent;
            public ProgressBar pb_download;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                tv_name = itemView.findViewById(R.id.tv_download_name);
                tv_course = itemView.findViewById(R.id.tv_download_course);
                tv_status = itemView.findViewById(R.id.tv_download_status);
                tv_percent = itemView.findViewById(R.id.tv_download_percent);
                pb_download = itemView.findViewById(R.id.pb_download);
            }
        }
    }
}
