/*
 * Lists downloaded files in a RecyclerView and opens, plays or deletes each one according to its
 * numeric type: 0 picture, 1 video, 2 audio, 3 and 4 PDF. The host calls setData before the list
 * is shown. onBindViewHolder wires each row to play_file, or to play_file_whenservicerun when
 * PlayerService is already running, and wires the delete icon to a confirm dialog that removes the
 * file, its database row and the list entry. The shared position field carries the tapped index
 * into dialog callbacks and the PDF and picture branches, so click handlers set it before
 * dispatching. A PDF opens either through an external reader or through DownloadFileAsync, which
 * decrypts the stored file to a fixed local copy and then starts Pdfact.
 */
package garvidor.companyapp.training.Base_Partion.Offline.Adapter;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.Pdfact;
import garvidor.companyapp.training.Base_Partion.PlayFile.Act_PlayFile;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.PlayerService;

//en: the Adapter is for offline files <br></br> fa: ایا اپتر برای فایل های اف لاین است
public class Adapter_Offline_Files extends RecyclerView.Adapter<Adapter_Offline_Files.ItemViewHolder> {
    /**
     * Two preference helpers on the same context: sharedpref records the current class id, while
     * sharedPreference supplies the base URL for thumbnails.
     */
    public ClsSharedPreference sharedpref;
    public Context continst;
    public List<Obj_File> listinfo;
    public ClsSharedPreference sharedPreference;
    public Dialog_Custom Dialog_CustomeInst;
    /**
     * Index of the last tapped row, kept in a field because dialog callbacks and the PDF and
     * picture branches of play_file read it later instead of their own argument.
     */
    public int position;
    /**
     * Type handed to dialog_stopservice and read only when its OK button is pressed.
     */
    public int fileType;
    public DbAdapter database;
    public BottomSheetDialog mBottomSheetDialog;
    /**
     * Token of the chosen PDF, read by both bottom-sheet choices and by the decrypt task to build
     * the encrypted file name.
     */
    public String pdfPath;
    public Activity activity;
    /**
     * The current decrypt task; each local-open tap cancels it before replacing it, so at most one
     * decrypt loop is meant to be writing the output file.
     */
    public DownloadFileAsync downloadTask;

    /**
     * Decrypts the stored PDF on a background thread while a horizontal dialog shows percentage
     * progress. The result string is null on success or the exception text on failure.
     */
    class DownloadFileAsync extends AsyncTask<String, String, String> {
        public DownloadFileAsync() {
        }

        public void onPreExecute() {
            super.onPreExecute();
            // A new dialog is built on each run, and its max of 100 matches the percentage values
            // published below.
            mProgressDialog = new ProgressDialog(continst);
            mProgressDialog.setMessage("در حال آماده سازی پخش فایل متنی ...");
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            mProgressDialog.setMax(100);
            mProgressDialog.setCancelable(true);
            mProgressDialog.setButton(ProgressDialog.BUTTON_NEGATIVE, "توقف آماده سازی", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The stop button cancels the task through the adapter, and the read loop then
                    // sees isCancelled and stops.
                    cancel_asyntask();
                }
            });

            mProgressDialog.show();
        }

        public String doInBackground(String... params) {
            // The source name comes from pdfPath via namefileEncrtput; the output name never
            // changes, so each run overwrites the previous decrypted copy.
            File encriptPdf = new File(Global.GET_DIRECTORY_FILE_PDF + "/" +
                    Global.namefileEncrtput(pdfPath));
            File localPdf = new File(Global.GET_DIRECTORY_FILE_PDF_DELETE + "/namePdfFile.pdf");
            FileInputStream int_encript = null;
            FileOutputStream out_loc = null;

            try {
                try {
                    int_encript = new FileInputStream(encriptPdf);

                    out_loc = new FileOutputStream(localPdf);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }

                IvParameterSpec iv = new IvParameterSpec("0000000000000000".getBytes());
                SecretKeySpec secretKeySpec = new SecretKeySpec(Global.getkf(0).getBytes(), "AES");
                Cipher cipherpdfPlay;
                // CTR mode with no padding yields output of the same length as the input, which is
                // why the encrypted file's length serves as the total for progress.
                cipherpdfPlay = Cipher.getInstance("AES/CTR/NoPadding");
                cipherpdfPlay.init(Cipher.DECRYPT_MODE, secretKeySpec, iv);

                CipherInputStream toplay_decrypt =
                        new CipherInputStream(int_encript,
                                cipherpdfPlay);
                // Example: after 262,144 of 1,048,576 bytes, total*100/length gives 25. total is a
                // long, so the multiplication cannot overflow first. An empty file never reaches
                // the division, because the first read already returns -1.
                int lenghtOfFile = (int) encriptPdf.length();
                try {
                    int b;

                    byte buff[] = new byte[1024 * 1024];
                    long total = 0;
                    // Cancellation is checked before every read, so at most one more 1 MiB chunk
                    // is written after cancel.
                    while (!isCancelled() && (b = toplay_decrypt.read(buff)) != -1) {
                        total += b;
                        publishProgress("" + (int) ((total * 100) / lenghtOfFile));
                        out_loc.write(buff, 0, b);
                    }

                } finally {
                    toplay_decrypt.close();
                    out_loc.close();
                }


            } catch (Exception e) {
                // The failure is returned as text rather than thrown, and onPostExecute treats any
                // non-null value as an error.
                return e.toString();
            }

            return null;
        }

        public void onProgressUpdate(String... progress) {
            Log.d("ANDRO_ASYNC", progress[0]);
            mProgressDialog.setProgress(Integer.parseInt(progress[0]));
        }

        /**
         * AsyncTask calls this on the UI thread only for a task that was not cancelled. Pdfact
         * starts only when no exception text came back and the fixed output file has content;
         * otherwise the user gets an error toast.
         */
        public void onPostExecute(String unused) {
            mProgressDialog.dismiss();
            File f = new File(Global.GET_DIRECTORY_FILE_PDF_DELETE
                    + "/namePdfFile.pdf");
            if (unused == null && f.length() > 0) {
                Intent i = new Intent(continst, Pdfact.class);
                continst.startActivity(i);
            } else {
                Toast.makeText(continst, "اشکال در اجرای فایل", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Progress dialog of the running decrypt task, replaced by onPreExecute on each run.
     */
    public ProgressDialog mProgressDialog;

    /**
     * listinfo stays null until setData is called.
     */
    public Adapter_Offline_Files(Context context, Activity activity) {
        this.continst = context;
        sharedpref = new ClsSharedPreference(continst);
        database = new DbAdapter(continst);
        this.sharedPreference = new ClsSharedPreference(context);
        this.activity = activity;

    }


    /**
     * Walks the running services and returns true on the first one whose class name equals
     * serviceClass's, false if none matches.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) continst.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * A NameNotFoundException from the package manager is read as "not installed".
     */
    private boolean isPackageInstalled(String packagename) {
        try {
            continst.getPackageManager().getPackageInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Builds paths by plain concatenation, so inputPath and outputPath must end with a separator,
     * e.g. "/a/" + "b.pdf". Failures are only logged.
     */
    private void copyFile(String inputPath, String inputFile, String outputPath) {
        final String TAG = "tag";

        InputStream in = null;
        OutputStream out = null;

        try {

            //create output directory if it doesn't exist
            File dir = new File(outputPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }


            in = new FileInputStream(inputPath + inputFile);
            out = new FileOutputStream(outputPath + inputFile);

            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            in.close();

            // write the output file
            out.flush();
            out.close();

        } catch (FileNotFoundException fnfe1) {
            Log.e(TAG, fnfe1.getMessage());
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }

    }

    /**
     * Arguments go into fields because the OK listener runs after this method returns.
     */
    private void dialog_stopservice(int position, int type) {
        this.position = position;
        this.fileType = type;

        Dialog_CustomeInst = new Dialog_Custom(continst, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
                // The stop action is sent only when the service is running, then the chosen file
                // opens.
                if (isMyServiceRunning(PlayerService.class)) {
                    Intent intentstopforvoice = new Intent(continst, PlayerService.class);
                    intentstopforvoice.setAction("garvidor.company.training.component.action.stopservicep");
                    continst.startService(intentstopforvoice);
                }

                // Type 1 opens the video player with the same extras as play_file.
                if (fileType == 1) {
                    Intent intent = new Intent(continst, Act_VideoPlayer.class);
                    intent.putExtra("file_name", getData().get(Adapter_Offline_Files.this.position).getToken());
                    intent.putExtra("name_file", getData().get(Adapter_Offline_Files.this.position).getName());
                    intent.putExtra("name_train", getData().get(Adapter_Offline_Files.this.position).getName_train());
                    intent.putExtra("name_course", getData().get(Adapter_Offline_Files.this.position).getName_course());
                    intent.putExtra("id_file", getData().get(Adapter_Offline_Files.this.position).getId());
                    intent.putExtra("id_train", getData().get(Adapter_Offline_Files.this.position).getId_train());
                    intent.putExtra("id_course", getData().get(Adapter_Offline_Files.this.position).getId_course());
                    intent.putExtra("img_file", getData().get(Adapter_Offline_Files.this.position).getImg());
                    intent.putExtra("course_img", getData().get(Adapter_Offline_Files.this.position).getCourse_img());
                    intent.putExtra("train_img", getData().get(Adapter_Offline_Files.this.position).getImg_train());
                    intent.putExtra("favVisibility", true);
                    intent.putExtra("watermarkable", getData().get(Adapter_Offline_Files.this.position).getWatermarkable());
                    continst.startActivity(intent);
                } else if (fileType == 3) {
                    show_pdffile(listinfo.get(Adapter_Offline_Files.this.position).getToken());
                } else if (fileType == 0) {
                    // This position is the method argument captured by the listener, not the
                    // field.
                    intentToPic(listinfo.get(Adapter_Offline_Files.this.position).getToken(),position);

                }

            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();

            }
        });
        Dialog_CustomeInst.setTitle("توقف پخش");
        Dialog_CustomeInst.setMessag("پخش فایل صوتی متوقف شود؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setCancelText("نه،ادامه بده");
        Dialog_CustomeInst.show();

    }

    /**
     * Wraps the single image in a one-item list, so img_count is always 1; img_position carries
     * the adapter index.
     */
    private void intentToPic(String imgPath,int position){

        ArrayList<String> image_url= new ArrayList<>();
        image_url.add(imgPath);
        Intent intent = new Intent(continst,Act_ShowPic_adpter.class);
        intent.putExtra("img_count",image_url.size());
        intent.putExtra("img_position",position);
        intent.putStringArrayListExtra("img_url",image_url);
        intent.putExtra("type",1);
        continst.startActivity(intent);



    }



    /**
     * Dispatches on the row's type. The PDF and picture branches read the field this.position, so
     * callers must set it to the same index first, as both row click handlers do.
     */
    private void play_file(final int position) {
        if (listinfo.get(position).getType() == 2) {
            // Audio: the course id is saved as the current class, the service gets the start
            // action with file and course ids, and then the player screen opens with the train and
            // course images.
            Intent intent = new Intent(continst, PlayerService.class);
            intent.setAction("garvidor.company.training.component.action.startservicep");
            intent.putExtra("idfile", listinfo.get(position).getId());
            intent.putExtra("course_id", listinfo.get(position).getId_course());
            sharedpref.setIdClassCurrent(listinfo.get(position).getId_course());
            continst.startService(intent);
            Intent open = new Intent(continst, Act_PlayFile.class);
            open.putExtra("train_img", getData().get(position).getImg_train());
            open.putExtra("course_img", getData().get(position).getCourse_img());
            continst.startActivity(open);
        } else if (listinfo.get(position).getType() == 1) {
            Intent intent = new Intent(continst, Act_VideoPlayer.class);
            intent.putExtra("file_name", getData().get(position).getToken());
            intent.putExtra("name_file", getData().get(position).getName());
            intent.putExtra("name_train", getData().get(position).getName_train());
            intent.putExtra("name_course", getData().get(position).getName_course());
            intent.putExtra("id_file", getData().get(position).getId());
            intent.putExtra("id_train", getData().get(position).getId_train());
            intent.putExtra("id_course", getData().get(position).getId_course());
            intent.putExtra("img_file", getData().get(position).getImg());
            intent.putExtra("course_img", getData().get(position).getCourse_img());
            intent.putExtra("train_img", getData().get(position).getImg_train());
            intent.putExtra("favVisibility", true);
            intent.putExtra("watermarkable", getData().get(position).getWatermarkable());
            continst.startActivity(intent);

        } else if (listinfo.get(position).getType() == 3 || listinfo.get(position).getType() == 4) {

            show_pdffile(listinfo.get(this.position).getToken());

        }else if (listinfo.get(position).getType() == 0) {

            intentToPic(listinfo.get(this.position).getToken(),position);

        }
    }

    private void show_pdffile(String path) {
        pdfPath = path;
        showDialogPdfReader();
    }

    /**
     * Used while PlayerService runs. Audio sends the init action to the service and opens the
     * player without image extras. Types 0, 3 and 4 open through play_file without touching the
     * service. Any other type, such as video, first asks to stop playback.
     */
    private void play_file_whenservicerun(int position) {
        if (listinfo.get(position).getType() == 2) {

            Intent intent = new Intent(continst, PlayerService.class);
            intent.setAction("garvidor.company.training.component.action.init");
            intent.putExtra("idfile", listinfo.get(position).getId());
            intent.putExtra("course_id", listinfo.get(position).getId_course());
            sharedpref.setIdClassCurrent(listinfo.get(position).getId_course());
            continst.startService(intent);
            Intent open = new Intent(continst, Act_PlayFile.class);
            continst.startActivity(open);
        } else if (listinfo.get(position).getType() == 0 ||
                listinfo.get(position).getType() == 3 ||
                listinfo.get(position).getType() == 4) {

            play_file(position);
        } else {

            dialog_stopservice(position, listinfo.get(position).getType());
        }

    }

    /**
     * continst is cast to Activity, so the adapter must be built with an Activity context.
     */
    private void showDialogPdfReader() {
        View dialogPdfReaderType = ((Activity) continst).getLayoutInflater().inflate(R.layout.bottomsheet_pdfreader, null);
        TextView tvExternal = dialogPdfReaderType.findViewById(R.id.tvExternal);
        TextView tvLocal = dialogPdfReaderType.findViewById(R.id.tvLocal);

        tvExternal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Global.openWithExternalPdfReaderGarvidor(pdfPath,activity);
            }
        });

        tvLocal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Local decryption runs only on API 21 and above; older versions get a toast
                // instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if(downloadTask != null)
                        downloadTask.cancel(true);
                    downloadTask = new DownloadFileAsync();
                    downloadTask.execute("");
                } else {
                    Toast.makeText(continst, "این نسخه در سیستم شما پشتیبانی نمی شود. لطفا نسخه دانلودی را نصب نمایید", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // A new bottom sheet is built and shown on each call, and the field keeps the latest one.
        mBottomSheetDialog = new BottomSheetDialog(continst, 0);
        mBottomSheetDialog.setContentView(dialogPdfReaderType);
        mBottomSheetDialog.show();
    }

    /**
     * On confirm, stops playback if running, deletes the stored file, removes its database row and
     * drops the list entry.
     */
    private void showdialog_delete(final int position) {
        Dialog_CustomeInst = new Dialog_Custom(continst, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Dialog_CustomeInst.dismiss();
                if (isMyServiceRunning(PlayerService.class)) {

                    Intent intentstopforvoice = new Intent(continst, PlayerService.class);
                    intentstopforvoice.setAction("garvidor.company.training.component.action.stopservicep");
                    continst.startService(intentstopforvoice);
                }
                File path;
                // The directory follows the type (2 audio, 1 video, 0 image, any other PDF), and
                // the name is the token passed through namefileEncrtput.
                if (listinfo.get(position).getType() == 2) {
                    path = new File(Global.GET_DIRECTORY_FILE_VOICE, Global.namefileEncrtput(listinfo.get(position).getToken()));
                } else if (listinfo.get(position).getType() == 1) {
                    path = new File(Global.GET_DIRECTORY_FILE_VIDEO, Global.namefileEncrtput(listinfo.get(position).getToken()));
                } else if (listinfo.get(position).getType() == 0) {
                    path = new File(Global.GET_DIRECTORY_FILE_IMAGE, Global.namefileEncrtput(listinfo.get(position).getToken()));
                } else {
                    path = new File(Global.GET_DIRECTORY_FILE_PDF, Global.namefileEncrtput(listinfo.get(position).getToken()));
                }
                // The toast appears only when the file existed and deletion succeeded. The
                // database row and list entry are removed even when the file was already gone.
                if (path.exists()) {
                    if (path.delete()) {
                        Toast.makeText(continst, "فایل حذف شد", Toast.LENGTH_SHORT).show();
                    }
                }
                database.open();
                database.DELETE_BYID_File(listinfo.get(position).getId());
                database.close();
                // removeItem calls notifyDataSetChanged, which rebinds the visible rows so that
                // their captured positions match the shortened list.
                removeItem(position);

            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();

            }
        });
        Dialog_CustomeInst.setTitle("حذف فایل ");
        Dialog_CustomeInst.setMessag("آیا مایل به حذف فایل هستید؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setCancelText("نه");
        Dialog_CustomeInst.show();
    }

    /**
     * Does nothing when no decrypt task has been started.
     */
    public void cancel_asyntask(){
        if(downloadTask != null){
            downloadTask.cancel(true);
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_item)
        public RelativeLayout rl_item;

        @BindView(R.id.iv_delete)
        public ImageView iv_delete;

        @BindView(R.id.iv_file)
        public ImageView iv_file;

        @BindView(R.id.iv_play)
        public ImageView iv_play;

        @BindView(R.id.tv_title)
        public TextView tv_title;

        @BindView(R.id.tv_free)
        public TextView tv_free;

        @BindView(R.id.tv_time)
        public TextView tv_time;

        public ItemViewHolder(View itemView) {
            super(itemView);
            try {
                // Binding goes through the generated
                // Adapter_Offline_Files$ItemViewHolder_ViewBinding. A failure is only printed,
                // leaving the holder's fields unset.
                ButterKnife.bind(this, itemView);
            } catch (Exception ex) {
                ex.printStackTrace();
            }



        }
    }

    /**
     * Empties the list in place without notifying the RecyclerView, so the caller must refresh it.
     */
    public void clear() {
        this.listinfo.clear();
    }

    /**
     * Stores the caller's list reference and does not notify, so later changes to that list show
     * up here and the caller handles refreshes.
     */
    public void setData(List<Obj_File> listinfo) {
        this.listinfo = listinfo;
    }

    public List<Obj_File> getData() {
        return this.listinfo;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(continst);
        View view = inflater.inflate(R.layout.item_file_offline, parent, false);
        return new ItemViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, final int position) {

        // The thumbnail is sized from Global.getSizeScreen: for a value of 1080, that is 360 wide
        // by 270 high.
        ViewGroup.LayoutParams params = holder.iv_file.getLayoutParams();
        params.width = Global.getSizeScreen(continst) / 3;
        params.height = Global.getSizeScreen(continst) / 4;
        holder.iv_file.setLayoutParams(params);
        holder.tv_title.setSelected(true);

        holder.tv_title.setText(listinfo.get(position).getName());


        // An is_free of 0 shows the tv_free label, and any other value hides it while keeping its
        // space.
        if (listinfo.get(position).getIs_free() == 0) {
            holder.tv_free.setVisibility(View.VISIBLE);
        } else {
            holder.tv_free.setVisibility(View.INVISIBLE);
        }
        // Loads the thumbnail from the stored file URL plus the item's image path, with 30 px
        // rounded corners and full disk caching.
        Glide
                .with(continst)
                .load(sharedPreference.get_file_url() + listinfo.get(position).getImg())
                .placeholder(R.drawable.ic_placholder)
                .dontAnimate()
                .transform(new RoundedCorners(30))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.iv_file);
        // Recycled holders may have been hidden by an earlier PDF or picture row, so both views
        // are made visible again before the type checks.
        holder.iv_play.setVisibility(View.VISIBLE);
        holder.tv_time.setVisibility(View.VISIBLE);
        if (listinfo.get(position).getType() == 1) {
            // For video, the same image is requested again with the larger placeholder; Glide
            // replaces the earlier request on the same ImageView.
            Glide
                    .with(continst)
                    .load(sharedPreference.get_file_url() + listinfo.get(position).getImg())
                    .placeholder(R.drawable.ic_placholder_large)
                    .dontAnimate()
                    .transform(new RoundedCorners(30))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.iv_file);
            holder.tv_time.setText("مدت: " + listinfo.get(position).getTime() + " دقیقه");
        } else if (listinfo.get(position).getType() == 2) {

            holder.tv_time.setText("مدت: " + listinfo.get(position).getTime() + " دقیقه");
        } else if (listinfo.get(position).getType() == 3 || listinfo.get(position).getType() == 4) {

            // The page count text is set but then hidden together with the play icon.
            holder.tv_time.setText("تعداد صفحات: " + listinfo.get(position).getTime() + " صفحه");
            holder.iv_play.setVisibility(View.GONE);
            holder.tv_time.setVisibility(View.GONE);

        }else if (listinfo.get(position).getType() == 0) {

            holder.tv_time.setText("");
            holder.iv_play.setVisibility(View.GONE);
            holder.tv_time.setVisibility(View.GONE);

        }

        // Captures the bind-time position and stores it in the field before dispatching, because
        // play_file's PDF and picture branches read the field.
        holder.rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isMyServiceRunning(PlayerService.class)) {

                    Adapter_Offline_Files.this.position = position;
                    play_file_whenservicerun(position);

                } else {

                    Adapter_Offline_Files.this.position = position;
                    play_file(position);

                }
            }
        });
        // The play icon behaves exactly like a tap on the row.
        holder.iv_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isMyServiceRunning(PlayerService.class)) {

                    Adapter_Offline_Files.this.position = position;
                    play_file_whenservicerun(position);

                } else {
                    Adapter_Offline_Files.this.position = position;
                    play_file(position);

                }
            }
        });
        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Uses the bind-time position; rows rebound after a removal get fresh positions.
                showdialog_delete(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // listinfo starts null, so setData must run before the RecyclerView asks for the count.
        return listinfo.size();
    }


    public void removeItem(int position) {
        // Removes the entry, then calls notifyDataSetChanged, which rebinds every visible row,
        // followed by notifyItemRemoved for the removed index.
        this.listinfo.remove(position);
        notifyDataSetChanged();
        notifyItemRemoved(position);
    }
}
