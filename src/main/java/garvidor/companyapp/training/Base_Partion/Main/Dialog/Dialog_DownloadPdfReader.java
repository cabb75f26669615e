/*
 * A dialog-styled activity that offers a PDF reader app three ways: download and install it
 * in-app, open the link in a browser, or close. The link comes from the system property
 * "global.base_garvidor_pdf", or from Global.BASE_GARVIDOR_PDF if that property is not set. The
 * in-app path runs as follows: tvGetApp starts DownloadFileAsync, whose onPreExecute calls
 * showDialog, which calls onCreateDialog to create mProgressDialog. The task then streams the file
 * to Download/pdfReader.apk and publishes percentages into mProgressDialog. On success
 * onPostExecute calls startInstall and then doInstall; on failure it shows a toast.
 */
package garvidor.companyapp.training.Base_Partion.Main.Dialog;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.ButterKnife;
import butterknife.OnClick;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

public class Dialog_DownloadPdfReader extends AppCompatActivity {

    public ProgressDialog mProgressDialog;
    /**
     * This is the only id for which onCreateDialog builds a dialog; showDialog and dismissDialog
     * in the task both use it.
     */
    public static final int DIALOG_DOWNLOAD_PROGRESS = 0;

    public String link_app;
    public String version_app;
    public ClsSharedPreference sharedPreferences;
    public Context contInst;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
        finish();
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context so view inflation in this activity passes through ViewPump's
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_download_pdfreader);
        // Makes the dialog-themed window span the full screen width while its height fits the
        // content.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Touching outside does not close the window, so the user has to use one of the three
        // buttons or Back.
        this.setFinishOnTouchOutside(false);
        ButterKnife.bind(this);
        contInst = this;
        link_app =   System.getProperty("global.base_garvidor_pdf", Global.BASE_GARVIDOR_PDF);
        sharedPreferences = new ClsSharedPreference(contInst);

        // If any one of these permissions is missing, all of them are requested together under
        // request code 1.
        String[] PERMISSIONS = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.WAKE_LOCK,
                Manifest.permission.INSTALL_PACKAGES
        };
        if (!hasPermissions(this, PERMISSIONS)) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, 1);
        }
        // Below API 26 the screen is locked to portrait; from API 26 on, the orientation is left
        // as it is.
        if (Build.VERSION.SDK_INT < 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public Dialog onCreateDialog(int id) {
        switch (id) {
            case DIALOG_DOWNLOAD_PROGRESS: //we set this to 0
                // Runs on the first showDialog call for this id. onProgressUpdate writes to
                // mProgressDialog, so it must exist before progress is published, which
                // onPreExecute ensures. setCancelable(true) lets Back close the progress dialog,
                // but no listener is attached, so the download keeps running.
                mProgressDialog = new ProgressDialog(this);
                mProgressDialog.setMessage("در حال دانلود ...");
                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                mProgressDialog.setCancelable(true);
                mProgressDialog.show();
                return mProgressDialog;
            default:
                return null;
        }
    }

    @OnClick(R.id.tvGetApp)
    public void tvGetApp() {
        // The link is passed to the task as aurl[0].
        new DownloadFileAsync().execute(link_app);
    }



    @OnClick(R.id.tvGetApp_explorer)
    public void tvGetApp_explorer() {
        if (!link_app.startsWith("http://") && !link_app.startsWith("https://"))
            link_app = "http://" + link_app;
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link_app));
        startActivity(browserIntent);
        finish();
    }

    @OnClick(R.id.tvNotdl)
    public void tvNotdl() {
        finish();
    }

    /**
     * The task uses String for all three generic types: the URL as input, the percentage as text
     * for progress, and the download folder as the result, or null if an exception occurred.
     */
    class DownloadFileAsync extends AsyncTask<String, String, String> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before doInBackground, so the progress dialog is on screen
            // before the first byte is read.
            showDialog(DIALOG_DOWNLOAD_PROGRESS);
        }

        @Override
        public String doInBackground(String... aurl) {
            int count;

            try {

                URL url = new URL(aurl[0]);
                URLConnection conexion = url.openConnection();
                conexion.connect();

                // The server-reported length is the divisor of the percentage calculation in the
                // loop below.
                int lenghtOfFile = conexion.getContentLength();
                Log.d("ANDRO_ASYNC", "Lenght of file: " + lenghtOfFile);


                // onPostExecute rebuilds this same folder path, so the folder and the file name
                // must stay in step in both places.
                String localPath =  Environment.getExternalStorageDirectory().toString()+"/Download";
                File directory = new File(localPath);
                directory.mkdirs();
                File outputmainPath = new File(directory, "pdfReader.apk");

                // A copy left from an earlier download is deleted first, so the file holds only
                // the bytes of this transfer.
                if (outputmainPath.exists()) {
                    outputmainPath.delete();
                }
                FileOutputStream output = new FileOutputStream(outputmainPath);

                InputStream input = conexion.getInputStream();

                byte data[] = new byte[1024];

                long total = 0;

                while ((count = input.read(data)) != -1) {
                    total += count;
                    // total is a long, so total * 100 cannot overflow an int. For example, 300000
                    // bytes read of 1200000 gives 25. The result is sent as text and parsed back
                    // in onProgressUpdate.
                    publishProgress("" + (int) ((total * 100) / lenghtOfFile));
                    output.write(data, 0, count);
                }

                output.flush();
                output.close();
                input.close();

                // the installer gets the apk once, from onPostExecute
                finish();
                return localPath;
            } catch (Exception e) {
            }
            // Any exception, including one thrown partway through writing, ends here.
            // onPostExecute treats the null result as a failure.
            return null;
        }

        @Override
        public void onProgressUpdate(String... progress) {
            Log.d("ANDRO_ASYNC", progress[0]);
            // Runs on the UI thread and turns the published text back into an int for the progress
            // bar.
            mProgressDialog.setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        public void onPostExecute(String downloadPath) {
            try {
                // Any exception thrown while dismissing is ignored, so the install or the toast
                // below still runs.
                dismissDialog(DIALOG_DOWNLOAD_PROGRESS);
            } catch (Exception e) {
            }

            // The returned path is used only as a success flag; the install path is rebuilt here
            // to match the one in doInBackground.
            String localPath =  Environment.getExternalStorageDirectory().toString()+"/Download";
            // a failed download (null) has nothing to install, and the user is told
            if (downloadPath != null)
                startInstall(Dialog_DownloadPdfReader.this, localPath,"/pdfReader.apk");
            else
                Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * From API 24 (N) on, a content URI from FileProvider with a read grant is used, because the
     * platform refuses file URIs exposed to other apps. Older versions use a plain file URI. The
     * authority string must match a FileProvider declared for this app. The APK MIME type routes
     * the intent to the package installer. For example, ".../Download" + "/" + "/pdfReader.apk"
     * yields a doubled separator, which java.io.File normalizes to a single one.
     */
    private void doInstall(String mainPath, String namefile) {
        Intent promptInstall ;
        Uri mainUri ;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            promptInstall = new Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            mainUri = FileProvider.getUriForFile(contInst, "org.sample.academy.fileProvider",
                    new File(mainPath + "/" + namefile));
        } else {
            promptInstall = new Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mainUri = Uri.fromFile(new File(mainPath + "/" + namefile));
        }
        promptInstall.setDataAndType(mainUri, "application/vnd.android.package-archive");
        contInst.startActivity(promptInstall);
    }
    /**
     * Returns true below API 23 (M), and also when the context or the array is null. Otherwise it
     * returns false at the first permission not granted.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }
    /**
     * These static helpers give callers access to doInstall and the instance fields by taking the
     * dialog instance as an argument.
     */
    public static void startInstall(Dialog_DownloadPdfReader dialog, String localPath, String s) {
        dialog.doInstall(localPath, s);
    }

    public static Context getContInst(Dialog_DownloadPdfReader dialog) {
        return dialog.contInst;
    }

    public static ProgressDialog getProgressDialog(Dialog_DownloadPdfReader dialog) {
        return dialog.mProgressDialog;
    }
}
