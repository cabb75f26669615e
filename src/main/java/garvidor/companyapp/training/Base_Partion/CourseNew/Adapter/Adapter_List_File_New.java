/*
 * Shows a course's files in a RecyclerView and picks one of four row layouts for each. The choice
 * rests on the login state, the item's price code, its download status, whether a finished local
 * copy of the right size exists, and server feature switches from the configs list. Row taps first
 * check login and price codes. insertFile then either opens a finished local copy, through the
 * player service for audio, or records the file in the DbAdapter table and opens the download
 * list. Each file link arrives encrypted, and decrypte_link turns it into the relative path used
 * for local file names, server URLs and database keys. DownloadFileAsync decrypts local copies
 * into the public Downloads folder or a temporary PDF, reading shared fields set just before it
 * starts.
 */
package garvidor.companyapp.training.Base_Partion.CourseNew.Adapter;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintManager;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.Course.Model.Obj_Model;
import garvidor.companyapp.training.Base_Partion.Download.Activity.Act_ListDownload;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Carets;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Carets;
import garvidor.companyapp.training.Base_Partion.Pdfact;
import garvidor.companyapp.training.Base_Partion.PlayFile.Act_PlayFile;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Global.RtlGridLayoutManager;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.PlayerService;
import garvidor.companyapp.training.utils.TYPE_DECRYPT;

import static garvidor.companyapp.training.Component.Global.GET_DIRECTORY_FILE_IMAGE;
import static garvidor.companyapp.training.Component.Global.GET_DIRECTORY_FILE_PDF;
import static garvidor.companyapp.training.Component.Global.GET_DIRECTORY_FILE_PDF_DELETE;
import static garvidor.companyapp.training.Component.Global.GET_DIRECTORY_FILE_VIDEO;
import static garvidor.companyapp.training.Component.Global.GET_DIRECTORY_FILE_VOICE;
import static garvidor.companyapp.training.Component.Global.getFileSize;
import static garvidor.companyapp.training.Component.Global.getSizeScreen;
import static garvidor.companyapp.training.Component.Global.namefileEncrtput;

/**
 * Instances are set up in a fixed order: the constructor loads configs, setListener creates the
 * helpers and the Activity reference, and setData supplies the rows and course models.
 * getItemCount, getItemViewType and binding all dereference those fields, so the adapter should
 * not be attached before all three have run.
 */
public class Adapter_List_File_New extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and turned into layouts by onCreateViewHolder;
     * they are instance fields, so other classes need an adapter instance to read them.
     */
    public final int VIEWTYPE_BUY = 0;
    public final int VIEWTYPE_LOCK = 1;
    public final int VIEWTYPE_PAYED_OR_FREE = 2;
    public final int VIEWTYPE_DOWNLOADED = 3;
    /**
     * Must be an Activity: setListener casts it, and the login dialog finishes that Activity after
     * opening the login screen.
     */
    public Context context;
    /**
     * Rows supplied by setData and returned as the same list by getData. Each row's price string
     * acts as a code: "0" shows the free label, "-2" the paid label, "-1" and "-3" make the row
     * locked, and any other value is formatted as a price on the buy layout unless the lock switch
     * in configs applies.
     */
    public List<Obj_Data> listinfo;
    /**
     * Training model whose title, uuid and image path are copied into database rows and player
     * intents.
     */
    public Obj_Model model_train;
    public BottomSheetDialog mBottomSheetDialog;
    /**
     * Course model copied into database rows and intents like model_train; its own price code also
     * decides the messages shown when Active_price is false.
     */
    public Obj_Model model_course;
    public String id_current_play_file = "";
    /**
     * Recreated on every bind of any row type, so after binding it refers to the tag adapter of
     * the last bound row rather than to a particular row.
     */
    public Adapter_Carets adapter_carets;
    /**
     * Set by getPath as a side effect: 6 when the file has an HLS path, 1 when it falls back to
     * the online path. Click handlers call getPath before reading it, and the value goes both to
     * the video player as "type" and to reqFreeFile.
     */
    public int onlinePathType = 0;
    /**
     * When false, a row whose price is "-1" is judged by the course price and may start a payment;
     * when true, the row's own "-1" and "-3" codes block it with a message. Its value is also what
     * listener.Payment receives.
     */
    public boolean Active_price;
    /**
     * When false, the favourite icon is hidden on downloaded rows.
     */
    public boolean Active_favFile;
    /**
     * Notified before free files (price "0") are downloaded or streamed; paid files ("-2") skip
     * this call.
     */
    public IFreeFileService freeFileService;
    public List<Obj_Carets> carets;
    /**
     * The Activity cast from context in setListener; the login dialog finishes it after starting
     * the login screen.
     */
    public Activity act_inst;
    /**
     * Each dialog method stores its new dialog here before showing it, and the button lambdas
     * dismiss whatever the field holds when they run.
     */
    public Dialog_Custom Dialog_CustomeInst;
    /**
     * Last ViewHolderPayedOrFree that was bound or tapped; insertFile passes it to
     * freeFileService.reqFreeFile, which is why several tap handlers reassign it to their own
     * holder right before calling insertFile.
     */
    public ViewHolderPayedOrFree holderPayedOrFree;
    /**
     * Feature switches loaded from Splash.GetConfigs. Binding reads indices 0, 2, 3 and 23, each
     * compared with the type one higher than its index, with status 0 turning that feature off.
     * The list must therefore hold at least 24 entries.
     */
    public List<Obj_Configs> configs;


    /**
     * Stores the flags and the free file callback and loads configs at once; the helpers the
     * binding code needs are created later by setListener.
     */
    public Adapter_List_File_New(Context context, boolean Active_price, boolean Active_favFile, IFreeFileService freeFileService) {
        this.context = context;
        this.Active_price = Active_price;
        this.Active_favFile = Active_favFile;
        this.freeFileService = freeFileService;
        setConfigs();
    }

    /**
     * Picks the layout per row. Logged-in users with price "0" or "-2" get DOWNLOADED when status
     * is 2 or a copy of exactly the reported size sits in the directory for the type, else
     * PAYED_OR_FREE. Others get LOCK for "-1", "-3" or when config 2 is type 3 with status 0,
     * PAYED_OR_FREE for "0" or "-2", and BUY otherwise. Example: logged in, price "0", type 1,
     * status 0, a 500-byte video copy against size 1000 gives PAYED_OR_FREE; at 1000 bytes,
     * DOWNLOADED.
     */
    @Override
    public int getItemViewType(int position) {
        // && binds tighter than ||, so both halves require login; a logged-out user with a free
        // row falls through to the lock and free checks below.
        if (sharedPreference.isLoggedIn() && listinfo.get(position).getPrice().equals("-2") || sharedPreference.isLoggedIn() && listinfo.get(position).getPrice().equals("0")) {
            String SourceData = "";
            // On any of the caught failures the trace is printed and SourceData keeps its initial
            // value, so the directory check below still runs.
            try {
                SourceData = decrypte_link(listinfo.get(position).getFile().getPath());

            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
            } catch (NoSuchPaddingException e1) {
                e1.printStackTrace();
            } catch (NoSuchAlgorithmException e1) {
                e1.printStackTrace();
            } catch (InvalidAlgorithmParameterException e1) {
                e1.printStackTrace();
            } catch (InvalidKeyException e1) {
                e1.printStackTrace();
            } catch (BadPaddingException e1) {
                e1.printStackTrace();
            } catch (IllegalBlockSizeException e1) {
                e1.printStackTrace();
            }

            // Type 2 maps to the voice directory, 1 to video, 0 to image and any other type to the
            // PDF directory; the file name is namefileEncrtput of the decrypted link.
            File file_voice;
            if (listinfo.get(position).getFile().getType() == 2) {
                file_voice = new File(GET_DIRECTORY_FILE_VOICE, namefileEncrtput(SourceData));

            } else if (listinfo.get(position).getFile().getType() == 1) {
                file_voice = new File(GET_DIRECTORY_FILE_VIDEO, namefileEncrtput(SourceData));
            } else if (listinfo.get(position).getFile().getType() == 0) {
                file_voice = new File(GET_DIRECTORY_FILE_IMAGE, namefileEncrtput(SourceData));
            } else {
                file_voice = new File(GET_DIRECTORY_FILE_PDF, namefileEncrtput(SourceData));
            }

            // Status 2 alone is enough; otherwise the copy counts as finished only when its length
            // matches the size exactly, so a partial copy keeps the row in PAYED_OR_FREE.
            if (listinfo.get(position).getStatus() == 2 || file_voice.exists() && file_voice.length() == listinfo.get(position).getFile().getSize()) {
                return VIEWTYPE_DOWNLOADED;
            } else
                return VIEWTYPE_PAYED_OR_FREE;
        } else if (listinfo.get(position).getPrice().equals("-1") || listinfo.get(position).getPrice().equals("-3") || configs.get(2).getType() == 3 &&
                configs.get(2).getStatus() == 0)
            return VIEWTYPE_LOCK;
        else if (listinfo.get(position).getPrice().equals("0") || listinfo.get(position).getPrice().equals("-2"))
            return VIEWTYPE_PAYED_OR_FREE;
        else
            return VIEWTYPE_BUY;
    }

    /**
     * Stores the list itself, not a copy, so the status changes the adapter later makes to rows
     * are visible to whoever passed it in; nothing is notified here, so the caller triggers the
     * refresh.
     */
    public void setData(List<Obj_Data> data, String token, Obj_Model model_train, Obj_Model model_course) {
        this.listinfo = data;
        this.model_train = model_train;
        this.model_course = model_course;

    }

    public void setId_current_play_file(String id_current_play_file) {
        this.id_current_play_file = id_current_play_file;

    }

    /**
     * Receives payment requests and favourite taps; set by setListener and must be set before any
     * row is tapped.
     */
    public OnclickListener listener;
    /**
     * Created anew by each DownloadFileAsync.onPreExecute and dismissed in onPostExecute.
     */
    public ProgressDialog mProgressDialog;
    public Number_Formater_Aln number_formater_aln;
    /**
     * Chooses the decryption target: 0 writes a temporary PDF for the in-app viewer, any other
     * value writes a copy into the public Downloads folder. Set by show_pdffile, the save buttons
     * and the local-view button before each task starts.
     */
    public int downloadable;
    /**
     * Base of the file name used in Downloads; downloadsFile appends the extension.
     */
    public String fileTitle;
    /**
     * Opened and closed around each query or write rather than held open.
     */
    public DbAdapter dbAdapter;
    /**
     * Decrypted relative link of the file being viewed or saved; DownloadFileAsync derives the
     * encrypted local file name from it, and the external PDF reader receives it.
     */
    public String currentFileLink;
    /**
     * The last started decryption task, kept so that a new save or local view can cancel it.
     */
    public DownloadFileAsync downloadTask;
    /**
     * Copied from the argument of dialog_stopservice so the OK lambda can choose what to open.
     */
    public int currentFileType;
    /**
     * File type number compared against TYPE_DECRYPT values by DownloadFileAsync to choose the
     * source directory and destination extension; starts at the VOICE value and is overwritten
     * before each task.
     */
    public int fileKind = TYPE_DECRYPT.VOICE.getValue();
    /**
     * Created in setListener; getItemViewType reads it, so the adapter must not be laid out before
     * setListener runs.
     */
    public ClsSharedPreference sharedPreference;

    /**
     * Besides the callback, creates the formatter, database and preference helpers and casts
     * context to Activity; getItemViewType and onBindViewHolder depend on all of these.
     */
    public void setListener(OnclickListener lis) {
        listener = lis;
        number_formater_aln = new Number_Formater_Aln();
        dbAdapter = new DbAdapter(context);
        sharedPreference = new ClsSharedPreference(context);
        act_inst = (Activity) context;
    }

    /**
     * Handles a tap on an unlocked row. For price "0" or "-2" it looks for a finished copy; if
     * found it makes sure a database row exists and opens the file, otherwise it queues the
     * download and opens the download list. Any other price shows the buy dialog. Every caller
     * passes the adapter's own list.
     */
    public void insertFile(List<Obj_Data> list_data, int position) {
        if (list_data.get(position).getPrice().equals("0") || list_data.get(position).getPrice().equals("-2")) {
            String SourceData = "";
            try {
                SourceData = decrypte_link(list_data.get(position).getFile().getPath());

            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
            } catch (NoSuchPaddingException e1) {
                e1.printStackTrace();
            } catch (NoSuchAlgorithmException e1) {
                e1.printStackTrace();
            } catch (InvalidAlgorithmParameterException e1) {
                e1.printStackTrace();
            } catch (InvalidKeyException e1) {
                e1.printStackTrace();
            } catch (BadPaddingException e1) {
                e1.printStackTrace();
            } catch (IllegalBlockSizeException e1) {
                e1.printStackTrace();
            }

            // All four directories are tried whatever the row's type, unlike getItemViewType which
            // checks only the type's own directory.
            File file_voice = new File(GET_DIRECTORY_FILE_VOICE, namefileEncrtput(SourceData));
            File file_video = new File(GET_DIRECTORY_FILE_VIDEO, namefileEncrtput(SourceData));
            File file_img = new File(GET_DIRECTORY_FILE_IMAGE, namefileEncrtput(SourceData));
            File file_pdf = new File(GET_DIRECTORY_FILE_PDF, namefileEncrtput(SourceData));
            // A copy counts only when its length equals the reported size exactly; a partial file
            // leads to the download branch.
            long size = list_data.get(position).getFile().getSize();
            if (file_voice.exists() && file_voice.length() == size
                    || file_video.exists() && file_video.length() == size
                    || file_pdf.exists() && file_pdf.length() == size
                    || file_img.exists() && file_img.length() == size) {
                // Looks the file up by its decrypted link; a result of 0 means no row exists yet.
                dbAdapter.open();
                int id = dbAdapter.getIdFileMediaByLink(SourceData);
                dbAdapter.close();
                if (id == 0) {
                    // Reopened because the lookup above closed the database.
                    dbAdapter.open();
                    Obj_File obj_file = new Obj_File();
                    obj_file.setName(list_data.get(position).getTitle());
                    // Status 2 marks the row as fully downloaded; setStatus writes 0 instead for
                    // queued files.
                    obj_file.setStatus(2);
                    obj_file.setToken(SourceData);
                    obj_file.setImg(list_data.get(position).getImagePath());
                    obj_file.setName_course(model_course.get_title());
                    obj_file.setName_train(model_train.get_title());
                    obj_file.setId_course(model_course.get_uuid());
                    obj_file.setSize(list_data.get(position).getFile().getSize());
                    obj_file.setTime(list_data.get(position).getFile().getTime());
                    obj_file.setType(list_data.get(position).getFile().getType());
                    obj_file.setId(list_data.get(position).getUuid());
                    obj_file.setSort(list_data.get(position).getSort());
                    obj_file.setId_train(model_train.get_uuid());
                    obj_file.setUser_id(sharedPreference.get_uuid());
                    obj_file.setImg_train(model_train.get_image_path());
                    obj_file.setCourse_img(model_course.get_image_path());
                    obj_file.setImg(list_data.get(position).getImagePath());
                    obj_file.setDescription(list_data.get(position).getDescription());
                    // Here the price is "0" or "-2", so the parsed is_free value is 0 or -2.
                    obj_file.setIs_free(Integer.parseInt(list_data.get(position).getPrice()));
                    obj_file.setWatermarkable(list_data.get(position).getFile().getWatermarkable());
                    dbAdapter.INSERT_Files(obj_file);
                    dbAdapter.close();
                    // Updating the in-memory row too lets the next bind choose the DOWNLOADED
                    // layout without another database read.
                    list_data.get(position).setStatus(2);
                    notifyDataSetChanged();
                } else {
                    // The row already exists, so only its watermark flag is refreshed from the
                    // server data.
                    dbAdapter.open();
                    dbAdapter.UPDATE_FILE(SourceData, list_data.get(position).getFile().getWatermarkable());
                    dbAdapter.close();
                }
                // When the player service already runs, audio is re-initialised inside it and
                // other types go through the stop-playback prompt; otherwise play_file starts
                // things directly.
                if (isMyServiceRunning(PlayerService.class)) {
                    play_file_whenservicerun(position, SourceData);
                } else {
                    play_file(position, SourceData);
                }
            } else {
                // Only free files notify the service, passing DOWNLOAD and 0 as the online path
                // type.
                if (list_data.get(position).getPrice().equals("0"))
                    freeFileService.reqFreeFile(list_data.get(position).getUuid(), SourceData, position, holderPayedOrFree,
                            TYPE_FREE_FILE.DOWNLOAD, 0);
                // Records the file as queued (status 0) in the database before the download list
                // screen opens with the file uuid as id_file.
                setStatus(position, SourceData);
                notifyDataSetChanged();
                Intent intent = new Intent(context, Act_ListDownload.class);
                intent.putExtra("id_file", list_data.get(position).getUuid());
                context.startActivity(intent);
            }
        } else {
            // Any other price asks the user to buy first; accepting calls listener.Payment with
            // Active_price.
            showdialogBuy();
        }
    }

    /**
     * Fills one of four holder types. Every branch sets the type badge, tag strip, thumbnail,
     * title and size text, then installs tap handlers that capture the bind-time position; since
     * the adapter announces changes with notifyDataSetChanged, rows are rebound and the captured
     * positions refreshed.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Downloaded rows add favourite, delete, save and online-play controls on top of the
        // common parts.
        if (holder instanceof ViewHolderDownloaded) {
            final ViewHolderDownloaded viewHolderDownloaded = (ViewHolderDownloaded) holder;

            {
                // Shows a spinner in place of the online-play button while the row is marked as
                // loading online.
                isLoadingOnline(viewHolderDownloaded.tv_online,
                        viewHolderDownloaded.pb_waiting_online, listinfo.get(position));

            }
            //وضعیت فاو
            {

                //نمایش عکس بوکمارک
                if (listinfo.get(position).getBookmark() == 1) {
                    // Bookmark value 1 shows the red icon, anything else the gray one.
                    viewHolderDownloaded.ivFav.setImageResource(R.drawable.ic_fav_red_24dp);
                } else
                    viewHolderDownloaded.ivFav.setImageResource(R.drawable.ic_fav_gray_24dp);
            }
            //دسته بندی
            {
                //نمایش کردن یا نکردن دسته بندی پایین عکس
                if (listinfo.get(position).getTags().size() > 0) {
                    // The tag strip and its divider appear only when the row has at least one tag;
                    // config 0 can still hide them at the end of the bind.
                    viewHolderDownloaded.rvList.setVisibility(View.VISIBLE);
                    viewHolderDownloaded.viewMiddle.setVisibility(View.VISIBLE);
                } else {
                    viewHolderDownloaded.rvList.setVisibility(View.GONE);
                    viewHolderDownloaded.viewMiddle.setVisibility(View.GONE);
                }

            }
            {
                //بررسی اینکه آیا دکمه ذخیره را قایل نمایش قرار دهیم یا خیر
                if (listinfo.get(position).getFile().getDownloadable() == 0) {
                    // Rows whose file has downloadable 0 get no save button.
                    viewHolderDownloaded.fl_save.setVisibility(View.GONE);
                } else
                    viewHolderDownloaded.fl_save.setVisibility(View.VISIBLE);

                // Online play is offered only for video (type 1) and only when config 23 is not
                // type 24 with status 0.
                if (configs.get(23).getType() == 24 && configs.get(23).getStatus() == 0 ||
                        !(listinfo.get(position).getFile().getType() == 1)) {
                    viewHolderDownloaded.rl_online.setVisibility(View.GONE);
                } else
                    viewHolderDownloaded.rl_online.setVisibility(View.VISIBLE);

            }
            //نوع فایل
            {
                // Type 1 is labelled video, 2 voice, 0 image and every other type pdf; the same
                // mapping recurs in each branch.
                if (listinfo.get(position).getFile().getType() == 1) {
                    viewHolderDownloaded.tv_type_file.setText(R.string.video_type);
                    viewHolderDownloaded.tv_type_file.setBackgroundDrawable(context.getResources()
                            .getDrawable(R.drawable.bg_video_file));
                } else if (listinfo.get(position).getFile().getType() == 2) {
                    viewHolderDownloaded.tv_type_file.setText(R.string.voice);
                    viewHolderDownloaded.tv_type_file.setBackgroundDrawable(context.getResources()
                            .getDrawable(R.drawable.bg_voice_file));
                } else if (listinfo.get(position).getFile().getType() == 0) {
                    viewHolderDownloaded.tv_type_file.setText(R.string.image);
                    viewHolderDownloaded.tv_type_file.setBackgroundDrawable(context.getResources()
                            .getDrawable(R.drawable.bg_image_file));
                } else {
                    viewHolderDownloaded.tv_type_file.setText(R.string.pdf);
                    viewHolderDownloaded.tv_type_file.setBackgroundDrawable(context.getResources()
                            .getDrawable(R.drawable.bg_pdf_file));
                }
            }
            // A fresh tag adapter and list are built for this row and stored in the shared fields,
            // copying tags one by one.
            adapter_carets = new Adapter_Carets(context, "file");
            carets = new ArrayList<>();
            viewHolderDownloaded.rvList.setHasFixedSize(true);
            viewHolderDownloaded.rvList.setNestedScrollingEnabled(true);
            // One horizontal row laid out right to left through RtlGridLayoutManager.
            viewHolderDownloaded.rvList.setLayoutManager(new RtlGridLayoutManager(context, 1, GridLayoutManager.HORIZONTAL, false));
            for (int i = 0; i < listinfo.get(position).getTags().size(); i++) {
                carets.add(listinfo.get(position).getTags().get(i));
            }
            adapter_carets.setData(carets);
            viewHolderDownloaded.rvList.setAdapter(adapter_carets);

            // The thumbnail is sized from getSizeScreen: for a value of 1080 it becomes 360 wide
            // and 270 high, using integer division.
            ViewGroup.LayoutParams layoutParams = viewHolderDownloaded.ivFile.getLayoutParams();
            layoutParams.width = getSizeScreen(context) / 3;
            layoutParams.height = getSizeScreen(context) / 4;
            viewHolderDownloaded.ivFile.setLayoutParams(layoutParams);
            // The image URL is the stored file URL prefix joined to the row's relative image path;
            // both the fetched and the rounded images are cached on disk.
            Glide.with(context)
                    .load(sharedPreference.get_file_url() + listinfo.get(position).getImagePath())
                    .placeholder(R.drawable.ic_placholder)
                    .dontAnimate()
                    .transform(new RoundedCorners(20))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(viewHolderDownloaded.ivFile);
            // A TextView only runs a marquee while selected, so this lets long titles scroll.
            viewHolderDownloaded.tvTitle.setSelected(true);
            viewHolderDownloaded.tvTitle.setText(listinfo.get(position).getTitle());
            // Sets the download button's text, icon and colour from the row status and may insert
            // the database row.
            setStatusDownload(position, viewHolderDownloaded
            );
            // For logged-in users on a free or paid row the size text is replaced by the
            // downloaded label once a finished copy is found, repeating the status check from
            // setStatusDownload.
            if (sharedPreference.isLoggedIn() && listinfo.get(position).getPrice().equals("-2") || sharedPreference.isLoggedIn() && listinfo.get(position).getPrice().equals("0")) {

                String SourceData = "";
                try {
                    SourceData = decrypte_link(listinfo.get(position).getFile().getPath());

                } catch (UnsupportedEncodingException e1) {
                    e1.printStackTrace();
                } catch (NoSuchPaddingException e1) {
                    e1.printStackTrace();
                } catch (NoSuchAlgorithmException e1) {
                    e1.printStackTrace();
                } catch (InvalidAlgorithmParameterException e1) {
                    e1.printStackTrace();
                } catch (InvalidKeyException e1) {
                    e1.printStackTrace();
                } catch (BadPaddingException e1) {
                    e1.printStackTrace();
                } catch (IllegalBlockSizeException e1) {
                    e1.printStackTrace();
                }

                File file_voice;
                if (listinfo.get(position).getFile().getType() == 2) {
                    file_voice = new File(GET_DIRECTORY_FILE_VOICE, namefileEncrtput(SourceData));

                } else if (listinfo.get(position).getFile().getType() == 1) {
                    file_voice = new File(GET_DIRECTORY_FILE_VIDEO, namefileEncrtput(SourceData));
                } else if (listinfo.get(position).getFile().getType() == 0) {
                    file_voice = new File(GET_DIRECTORY_FILE_IMAGE, namefileEncrtput(SourceData));
                } else {
                    file_voice = new File(GET_DIRECTORY_FILE_PDF, namefileEncrtput(SourceData));
                }


                // When the database has no row for this link it is inserted here with status 2,
                // mirroring insertFile.
                if (listinfo.get(position).getStatus() == 2 || file_voice.exists() && file_voice.length() == listinfo.get(position).getFile().getSize()) {
                    dbAdapter.open();
                    int id = dbAdapter.getIdFileMediaByLink(SourceData);
                    dbAdapter.close();
                    if (id == 0) {
                        dbAdapter.open();
                        Obj_File obj_file = new Obj_File();
                        obj_file.setName(listinfo.get(position).getTitle());
                        obj_file.setStatus(2);
                        obj_file.setToken(SourceData);
                        obj_file.setImg(listinfo.get(position).getImagePath());
                        obj_file.setName_course(model_course.get_title());
                        obj_file.setName_train(model_train.get_title());
                        obj_file.setId_course(model_course.get_uuid());
                        obj_file.setSize(listinfo.get(position).getFile().getSize());
                        obj_file.setTime(listinfo.get(position).getFile().getTime());
                        obj_file.setType(listinfo.get(position).getFile().getType());
                        obj_file.setId(listinfo.get(position).getUuid());
                        obj_file.setId_train(model_train.get_uuid());
                        obj_file.setUser_id(sharedPreference.get_uuid());
                        obj_file.setImg_train(model_train.get_image_path());
                        obj_file.setSort(listinfo.get(position).getSort());
                        obj_file.setCourse_img(model_course.get_image_path());
                        obj_file.setImg(listinfo.get(position).getImagePath());
                        obj_file.setIs_free(Integer.parseInt(listinfo.get(position).getPrice()));
                        obj_file.setWatermarkable(listinfo.get(position).getFile().getWatermarkable());
                        dbAdapter.INSERT_Files(obj_file);
                        dbAdapter.close();
                        listinfo.get(position).setStatus(2);

                    }
                    // The size label becomes the downloaded label in bold blue, with the font from
                    // assets and no compound drawables.
                    viewHolderDownloaded.tvTime.setText("دانلود شده");
                    Typeface Yekan = Typeface.createFromAsset(context.getAssets(), "fonts/isn.ttf");
                    viewHolderDownloaded.tvTime.setTypeface(Yekan, Typeface.BOLD);
                    viewHolderDownloaded.tvTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    viewHolderDownloaded.tvTime.setTextColor(context.getResources().getColor(R.color.blue_34bedb));


                }
            } else {
                // Logged-out users and other prices get the gray size text built by getFileSize
                // from the reported byte count.
                viewHolderDownloaded.tvTime.setTextColor(context.getResources().getColor(R.color.gray_b0b0b0));
                viewHolderDownloaded.tvTime.setText(" حجم:" + getFileSize(listinfo.get(position).getFile().getSize()));
            }
            // Saving decrypts the local copy into Downloads; any earlier task is cancelled first,
            // since the fields set next are shared by all tasks.
            viewHolderDownloaded.fl_save.setOnClickListener(v -> {
                if (downloadTask != null)
                    downloadTask.cancel(true);
                String SourceData = "";
                try {
                    SourceData = decrypte_link(listinfo.get(position).getFile().getPath());

                } catch (UnsupportedEncodingException e1) {
                    e1.printStackTrace();
                } catch (NoSuchPaddingException e1) {
                    e1.printStackTrace();
                } catch (NoSuchAlgorithmException e1) {
                    e1.printStackTrace();
                } catch (InvalidAlgorithmParameterException e1) {
                    e1.printStackTrace();
                } catch (InvalidKeyException e1) {
                    e1.printStackTrace();
                } catch (BadPaddingException e1) {
                    e1.printStackTrace();
                } catch (IllegalBlockSizeException e1) {
                    e1.printStackTrace();
                }

                // These fields must be set before execute because doInBackground and onPostExecute
                // read them instead of taking arguments; downloadable 1 targets Downloads.
                currentFileLink = SourceData;
                downloadable = 1;
                fileTitle = listinfo.get(position).getTitle();
                fileKind = listinfo.get(position).getFile().getType();
                downloadTask = new DownloadFileAsync();
                // The string argument is not read by doInBackground.
                downloadTask.execute("");
            });
            // Streams the video from the server: getPath picks the HLS or online path and sets
            // onlinePathType, which must happen before the intent reads that field.
            viewHolderDownloaded.tv_online.setOnClickListener(v -> {
                if (sharedPreference.isLoggedIn()) {
                    String SourceData = "";
                    try {
                        SourceData = decrypte_link(getPath(position));

                    } catch (UnsupportedEncodingException e1) {
                        e1.printStackTrace();
                    } catch (NoSuchPaddingException e1) {
                        e1.printStackTrace();
                    } catch (NoSuchAlgorithmException e1) {
                        e1.printStackTrace();
                    } catch (InvalidAlgorithmParameterException e1) {
                        e1.printStackTrace();
                    } catch (InvalidKeyException e1) {
                        e1.printStackTrace();
                    } catch (BadPaddingException e1) {
                        e1.printStackTrace();
                    } catch (IllegalBlockSizeException e1) {
                        e1.printStackTrace();
                    }

                    // Free files also notify the free file service with PLAY_ONLINE and the same
                    // path type.
                    if (listinfo.get(position).getPrice().equals("0"))
                        freeFileService.reqFreeFile(listinfo.get(position).getUuid(),SourceData, position, holderPayedOrFree,
                                TYPE_FREE_FILE.PLAY_ONLINE, onlinePathType);

                    // The player gets the full URL, the path type and the watermark flag, with
                    // favourites hidden for online playback.
                    Intent intent_file = new Intent(context, Act_VideoPlayer.class);
                    intent_file.putExtra("id_file", listinfo.get(position).getUuid());
                    intent_file.putExtra("file_name", sharedPreference.get_file_url() + SourceData);
                    intent_file.putExtra("type", onlinePathType);
                    intent_file.putExtra("favVisibility", false);
                    intent_file.putExtra("watermarkable",listinfo.get(position).getFile().getWatermarkable());
                    context.startActivity(intent_file);

                } else
                    showdialog();
            });
            // A row tap runs the purchase checks and, if they pass, insertFile. When Active_price
            // is false a "-1" row only shows a message if the course price is also "-1", otherwise
            // it also asks listener for payment, and a course price of "-3" blocks with a message.
            // When Active_price is true the row's own "-1" or "-3" blocks it.
            viewHolderDownloaded.rlItem.setOnClickListener(v -> {
                if (sharedPreference.isLoggedIn()) {
                    if (!Active_price) {
                        if (listinfo.get(position).getPrice().equals("-1")) {
                            if (model_course.getPrice().equals("-1")) {
                                Toast.makeText(context, "آموزش به صورت تکی قابل خرید نیست!", Toast.LENGTH_SHORT).show();

                            } else {
                                Toast.makeText(context, "آموزش به صورت تکی قابل خرید نیست!", Toast.LENGTH_SHORT).show();
                                listener.Payment(Active_price);
                            }
                        } else if (model_course.getPrice().equals("-3"))
                            Toast.makeText(context, "ابتدا باید کلاس های قبلی را خریداری کنید", Toast.LENGTH_SHORT).show();
                        else
                            insertFile(listinfo, position);
                    } else {
                        if (listinfo.get(position).getPrice().equals("-1")) {
                            Toast.makeText(context, "فایل به صورت تکی قابل خرید نیست", Toast.LENGTH_SHORT).show();
                        } else if (listinfo.get(position).getPrice().equals("-3")) {
                            Toast.makeText(context, "ابتدا باید کلاس های قبلی را خریداری کنید", Toast.LENGTH_SHORT).show();
                        } else {
                            insertFile(listinfo, position);
                        }
                    }

                } else {
                    showdialog();
                }
            });

            // The download button repeats the row tap checks exactly and ends in insertFile as
            // well.
            viewHolderDownloaded.tv_download.setOnClickListener(v -> {
                if (sharedPreference.isLoggedIn()) {
                    if (!Active_price) {
                        if (listinfo.get(position).getPrice().equals("-1")) {
                            if (model_course.getPrice().equals("-1")) {
                                Toast.makeText(context, "آموزش به صورت تکی قابل خرید نیست!", Toast.LENGTH_SHORT).show();

                            } else {
                                Toast.makeText(context, "آموزش به صورت تکی قابل خرید نیست!", Toast.LENGTH_SHORT).show();
                                listener.Payment(Active_price);
                            }
                        } else if (model_course.getPrice().equals("-3"))
                            Toast.makeText(context, "ابتدا باید کلاس های قبلی را خریداری کنید", Toast.LENGTH_SHORT).show();
                        else
                            insertFile(listinfo, position);
                    } else {
                        if (listinfo.get(position).getPrice().equals("-1")) {
                            Toast.makeText(context, "فایل به صورت تکی قابل خرید نیست", Toast.LENGTH_SHORT).show();
                        } else if (listinfo.get(position).getPrice().equals("-3")) {
                            Toast.makeText(context, "ابتدا باید کلاس های قبلی را خریداری کنید", Toast.LENGTH_SHORT).show();
                        } else {
                            insertFile(listinfo, position);
                        }
                    }

                } else {
                    showdialog();
                }
            });

            // The favourite icon is hidden when the adapter was built without favourites; taps are
            // passed to listener with the icon and its spinner.
            if (!Active_favFile)
                viewHolderDownloaded.ivFav.setVisibility(View.GONE);
            viewHolderDownloaded.ivFav.setOnClickListener(v -> listener.set_clicked_fav(position, listinfo, viewHolderDownloaded.ivFav, viewHolderDownloaded.pbFav));
            // A running player service is stopped before the delete confirmation appears, so this
            // happens even if the user then cancels.
            viewHolderDownloaded.ivDelete.setOnClickListener(v -> {
                if (isMyServiceRunning(PlayerService.class)) {
                    Intent intent = new Intent(context, PlayerService.class);
                    intent.setAction("garvidor.company.training.component.action.stopservicep");
                    context.startService(intent);
                }

                showdialog_delete(position, listinfo.get(position).getUuid());

            });
            // Config 3 as type 4 with status 0 hides the favourite block; otherwise config 0 as
            // type 1 with status 0 hides the tag strip.
            if (configs.get(3).getType() == 4 && configs.get(3).getStatus() == 0) {
                viewHolderDownloaded.rlFav.setVisibility(View.GONE);
            } else if (configs.get(0).getType() == 1 && configs.get(0).getStatus() == 0) {
                viewHolderDownloaded.rvList.setVisibility(View.GONE);
                viewHolderDownloaded.viewMiddle.setVisibility(View.GONE);
            }

        } else if (holder instanceof ViewHolderPayedOrFree) {
            // Free and paid rows that are not yet downloaded show a price label (free for "0",
            // paid for "-2"), a download button and, for video, an online-play button. The holder
            // is stored in the shared field for reqFreeFile.
            holderPayedOrFree = ((ViewHolderPayedOrFree) holder);
            {
                // Both the online and download buttons swap with spinners while the row is marked
                // as loading.
                isLoadingOnline(holderPayedOrFree.tv_online,
                        holderPayedOrFree.pb_waiting_online, listinfo.get(position));
                isLoadingDownload(holderPayedOrFree.tv_download,
                        holderPayedOrFree.pb_waiting, listinfo.get(position));

            }
            //قیمت فایل
            if (listinfo.get(position).getPrice().equals("0"))
                holderPayedOrFree.tvPrice.setText("رایگان");
            else if (listinfo.get(position).getPrice().equals("-2"))

                holderPayedOrFree.tvPrice.setText("پرداخت شده");
            //نوع فایل
            if (listinfo.get(position).getFile().getType() == 1) {
                holderPayedOrFree.tv_type_file.setText(R.string.video_type);
                holderPayedOrFree.tv_type_file.setBackgroundDrawable(context.getResources()
                        .getDrawable(R.drawable.bg_video_file));
            } else if (listinfo.get(position).getFile().getType() == 2) {
                holderPayedOrFree.tv_type_file.setText(R.string.voice);
                holderPayedOrFree.tv_type_file.setBackgroundDrawable(context.getResources()
                        .getDrawable(R.drawable.bg_voice_file));
            } else if (listinfo.get(position).getFile().getType() == 0) {
                holderPayedOrFree.tv_type_file.setText(R.string.image);
                holderPayedOrFree.tv_type_file.setBackgroundDrawable(context.getResources()
                        .getDrawable(R.drawable.bg_image_file));
            } else {
                holderPayedOrFree.tv_type_file.setText(R.string.pdf);
                holderPayedOrFree.tv_type_file.setBackgroundDrawable(context.getResources()
                        .getDrawable(R.drawable.bg_pdf_file));
            }
            //نمایش کردن یا نکردن دسته بندی پایین عکس
            if (listinfo.get(position).getTags().size() > 0) {
                holderPayedOrFree.rvList.setVisibility(View.VISIBLE);
                holderPayedOrFree.viewMiddle.setVisibility(View.VISIBLE);
            } else {
                holderPayedOrFree.rvList.setVisibility(View.GONE);
                holderPayedOrFree.viewMiddle.setVisibility(View.GONE);
            }
            // Same online-play rule as the downloaded layout: video only, unless config 23 turns
            // it off.
            if (configs.get(23).getType() == 24 && configs.get(23).getStatus() == 0 ||
                    !(listinfo.get(position).getFile().getType() == 1))
                holderPayedOrFree.rl_online.setVisibility(View.GONE);
            else
                holderPayedOrFree.rl_online.setVisibility(View.VISIBLE);
            // Same tag strip setup as the downloaded layout.
            adapter_carets = new Adapter_Carets(context, "file");
            carets = new ArrayList<>();
            holderPayedOrFree.rvList.setHasFixedSize(true);
            holderPayedOrFree.rvList.setNestedScrollingEnabled(true);
            holderPayedOrFree.rvList.setLayoutManager(new RtlGridLayoutManager(context, 1, GridLayoutManager.HORIZONTAL, false));
            for (int i = 0; i < listinfo.get(position).getTags().size(); i++) {
                carets.add(listinfo.get(position).getTags().get(i));
            }
            adapter_carets.setData(carets);
            holderPayedOrFree.rvList.setAdapter(adapter_carets);

            ViewGroup.LayoutParams layoutParams = holderPayedOrFree.ivFile.getLayoutParams();
            layoutParams.width = getSizeScreen(context) / 3;
            layoutParams.height = getSizeScreen(context) / 4;
            holderPayedOrFree.ivFile.setLayoutParams(layoutParams);
            Glide.with(context)
                    .load(sharedPreference.get_file_url() + listinfo.get(position).getImagePath())
                    .placeholder(R.drawable.ic_placholder)
                    .dontAnimate()
                    .transform(new RoundedCorners(20))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holderPayedOrFree.ivFile);
            holderPayedOrFree.tvTitle.setSelected(true);
            holderPayedOrFree.tvTitle.setText(listinfo.get(position).getTitle());
            // The size text is shown for every row here, since the download state lives on the
            // download button.
            holderPayedOrFree.tvTime.setTextColor(context.getResources().getColor(R.color.gray_b0b0b0));
            holderPayedOrFree.tvTime.setText(" حجم:" + getFileSize(listinfo.get(position).getFile().getSize()));
            // Same status labelling as for downloaded rows, through the overload for this holder
            // type.
            setStatusDownload(position, holderPayedOrFree
            );

            // Logs the path type left by the most recent getPath call, which may belong to another
            // row.
            Log.d("TAG", "onBindViewHolder: "+onlinePathType);
            // Same online flow as the downloaded layout; this handler does not reassign
            // holderPayedOrFree, so reqFreeFile receives whichever holder was stored last.
            holderPayedOrFree.tv_online.setOnClickListener(v -> {
                if (sharedPreference.isLoggedIn()) {

                    String SourceData = "";
                    try {
                        SourceData = decrypte_link(getPath(position));

                    } catch (UnsupportedEncodingException e1) {
                        e1.printStackTrace();
                    } catch (NoSuchPaddingException e1) {
                        e1.printStackTrace();
                    } catch (NoSuchAlgorithmException e1) {
                        e1.printStackTrace();
                    } catch (InvalidAlgorithmParameterException e1) {
                        e1.printStackTrace();
                    } catch (InvalidKeyException e1) {
                        e1.printStackTrace();
                    } catch (BadPaddingException e1) {
                        e1.printStackTrace();
                    } catch (IllegalBlockSizeException e1) {
                        e1.printStackTrace();
                    }
                    if (listinfo.get(position).getPrice().equals("0"))
                        freeFileService.reqFreeFile(listinfo.get(position).getUuid(),SourceData,
                                position, holderPayedOrFree, TYPE_FREE_FILE.PLAY_ONLINE,onlinePathType);

                    Intent intent_file = new Intent(context, Act_VideoPlayer.class);
                    intent_file.putExtra("id_file", listinfo.get(position).getUuid());
                    intent_file.putExtra("file_name", sharedPreference.get_file_url() + SourceData);
                    intent_file.putExtra("type", onlinePathType);
                    intent_file.putExtra("favVisibility", false);
                    intent_file.putExtra("watermarkable",listinfo.get(position).getFile().getWatermarkable());

                    context.startActivity(intent_file);
                } else
                    showdialog();
            });

            // Row taps run the same checks as in the downloaded layout, but first store this
            // holder so that insertFile passes the tapped row's holder to reqFreeFile.
            holderPayedOrFree.rlItem.setOnClickListener(v -> {
                if (sharedPreference.isLoggedIn()) {
                    if (!Active_price) {
                        if (listinfo.get(position).getPrice().equals("-1")) {
                            if (model_course.getPrice().equals("-1")) {
                                Toast.makeText(context, "آموزش به صورت تکی قابل خرید نیست!", Toast.LENGTH_SHORT).show();

                            } else {
                                Toast.makeText(context, "آموزش به صورت تکی قابل خرید نیست!", Toast.LENGTH_SHORT).show();
                                listener.Payment(Active_price);
                            }
                        } else if (model_course.getPrice().equals("-3"))
                            Toast.makeText(context, "ابتدا باید کلاس های قبلی را خریداری کنید", Toast.LENGTH_SHORT).show();
                        else {
                            holderPayedOrFree = ((ViewHolderPayedOrFree) holder);
                            insertFile(listinfo, position);
                        }
                    } else {
                        if (listinfo.get(position).getPrice().equals("-1")) {
                            Toast.makeText(context, "فایل به صورت تکی قابل خرید نیست", Toast.LENGTH_SHORT).show();
                        } else if (listinfo.get(position).getPrice().equals("-3")) {
                            Toast.makeText(context, "ابتدا باید کلاس های قبلی را خریداری کنید", Toast.LENGTH_SHORT).show();
                        } else {
                            holderPayedOrFree = ((ViewHolderPayedOrFree) holder);
                            insertFile(listinfo, position);
                        }
                    }

                } else {
                    showdialog();
                }
            });
            // The download button behaves exactly like the row tap.
            holderPayedOrFree.tv_download.setOnClickListener(v -> {
                if (sharedPreference.isLoggedIn()) {
                    if (!Active_price) {
                        if (listinfo.get(position).getPrice().equals("-1")) {
                            if (model_course.getPrice().equals("-1")) {
                                Toast.makeText(context, "آموزش به صورت تکی قابل خرید نیست!", Toast.LENGTH_SHORT).show();

                            } else {
                                Toast.makeText(context, "آموزش به صورت تکی قابل خرید نیست!", Toast.LENGTH_SHORT).show();
                                listener.Payment(Active_price);
                            }
                        } else if (model_course.getPrice().equals("-3"))
                            Toast.makeText(context, "ابتدا باید کلاس های قبلی را خریداری کنید", Toast.LENGTH_SHORT).show();
                        else {
                            holderPayedOrFree = ((ViewHolderPayedOrFree) holder);
                            insertFile(listinfo, position);
                        }
                    } else {
                        if (listinfo.get(position).getPrice().equals("-1")) {
                            Toast.makeText(context, "فایل به صورت تکی قابل خرید نیست", Toast.LENGTH_SHORT).show();
                        } else if (listinfo.get(position).getPrice().equals("-3")) {
                            Toast.makeText(context, "ابتدا باید کلاس های قبلی را خریداری کنید", Toast.LENGTH_SHORT).show();
                        } else {
                            holderPayedOrFree = ((ViewHolderPayedOrFree) holder);
                            insertFile(listinfo, position);
                        }
                    }

                } else {
                    showdialog();
                }
            });
            // Config 0 as type 1 with status 0 hides the tag strip.
            if (configs.get(0).getType() == 1 && configs.get(0).getStatus() == 0) {
                holderPayedOrFree.rvList.setVisibility(View.GONE);
                holderPayedOrFree.viewMiddle.setVisibility(View.GONE);
            }

        } else if (holder instanceof ViewHolderLock) {
            // Locked rows show no price and no online controls; taps still run the purchase
            // checks.
            final ViewHolderLock viewHolderLock = (ViewHolderLock) holder;
            if (listinfo.get(position).getFile().getType() == 1) {
                viewHolderLock.tv_type_file.setText(R.string.video_type);
                viewHolderLock.tv_type_file.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_video_file));
            } else if (listinfo.get(position).getFile().getType() == 2) {
                viewHolderLock.tv_type_file.setText(R.string.voice);
                viewHolderLock.tv_type_file.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_voice_file));
            } else if (listinfo.get(position).getFile().getType() == 0) {
                viewHolderLock.tv_type_file.setText(R.string.image);
                viewHolderLock.tv_type_file.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_image_file));
            } else {
                viewHolderLock.tv_type_file.setText(R.string.pdf);
                viewHolderLock.tv_type_file.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_pdf_file));
            }
            // The price label is hidden on locked rows.
            viewHolderLock.tvPrice.setVisibility(View.GONE);
            if (listinfo.get(position).getTags().size() > 0) {
                viewHolderLock.rvList.setVisibility(View.VISIBLE);
                viewHolderLock.viewMiddle.setVisibility(View.VISIBLE);
            } else {
                viewHolderLock.rvList.setVisibility(View.GONE);
                viewHolderLock.viewMiddle.setVisibility(View.GONE);
            }

            adapter_carets = new Adapter_Carets(context, "file");
            carets = new ArrayList<>();
            viewHolderLock.rvList.setHasFixedSize(true);
            viewHolderLock.rvList.setNestedScrollingEnabled(true);
            viewHolderLock.rvList.setLayoutManager(new RtlGridLayoutManager(context, 1, GridLayoutManager.HORIZONTAL, false));
            for (int i = 0; i < listinfo.get(position).getTags().size(); i++) {
                carets.add(listinfo.get(position).getTags().get(i));
            }
            adapter_carets.setData(carets);
            viewHolderLock.rvList.setAdapter(adapter_carets);

            ViewGroup.LayoutParams layoutParams = viewHolderLock.ivFile.getLayoutParams();
            layoutParams.width = getSizeScreen(context) / 3;
            layoutParams.height = getSizeScreen(context) / 4;
            viewHolderLock.ivFile.setLayoutParams(layoutParams);
            Glide.with(context)
                    .load(sharedPreference.get_file_url() + listinfo.get(position).getImagePath())
                    .placeholder(R.drawable.ic_placholder)
                    .dontAnimate()
                    .transform(new RoundedCorners(20))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(viewHolderLock.ivFile);
            viewHolderLock.tvTitle.setSelected(true);
            viewHolderLock.tvTitle.setText(listinfo.get(position).getTitle());
            viewHolderLock.tvTime.setTextColor(context.getResources().getColor(R.color.gray_b0b0b0));
            viewHolderLock.tvTime.setText(" حجم:" + getFileSize(listinfo.get(position).getFile().getSize()));

            // Same checks as the other layouts. A logged-in locked row has a price of "-1", "-3"
            // or a real price, so whenever the checks pass, insertFile sees a non-free price and
            // shows the buy dialog.
            viewHolderLock.rlItem.setOnClickListener(v -> {
                if (sharedPreference.isLoggedIn()) {
                    if (!Active_price) {
                        if (listinfo.get(position).getPrice().equals("-1")) {
                            if (model_course.getPrice().equals("-1")) {
                                Toast.makeText(context, "آموزش به صورت تکی قابل خرید نیست!", Toast.LENGTH_SHORT).show();

                            } else {
                                Toast.makeText(context, "آموزش به صورت تکی قابل خرید نیست!", Toast.LENGTH_SHORT).show();
                                listener.Payment(Active_price);
                            }
                        } else if (model_course.getPrice().equals("-3"))
                            Toast.makeText(context, "ابتدا باید کلاس های قبلی را خریداری کنید", Toast.LENGTH_SHORT).show();
                        else
                            insertFile(listinfo, position);
                    } else {
                        if (listinfo.get(position).getPrice().equals("-1")) {
                            Toast.makeText(context, "فایل به صورت تکی قابل خرید نیست", Toast.LENGTH_SHORT).show();
                        } else if (listinfo.get(position).getPrice().equals("-3")) {
                            Toast.makeText(context, "ابتدا باید کلاس های قبلی را خریداری کنید", Toast.LENGTH_SHORT).show();
                        } else {
                            insertFile(listinfo, position);
                        }
                    }

                } else {
                    showdialog();
                }
            });
            // The download button on locked rows repeats the row tap checks.
            viewHolderLock.tv_download.setOnClickListener(v -> {
                if (sharedPreference.isLoggedIn()) {
                    if (!Active_price) {
                        if (listinfo.get(position).getPrice().equals("-1")) {
                            if (model_course.getPrice().equals("-1")) {
                                Toast.makeText(context, "آموزش به صورت تکی قابل خرید نیست!", Toast.LENGTH_SHORT).show();

                            } else {
                                Toast.makeText(context, "آموزش به صورت تکی قابل خرید نیست!", Toast.LENGTH_SHORT).show();
                                listener.Payment(Active_price);
                            }
                        } else if (model_course.getPrice().equals("-3"))
                            Toast.makeText(context, "ابتدا باید کلاس های قبلی را خریداری کنید", Toast.LENGTH_SHORT).show();
                        else
                            insertFile(listinfo, position);
                    } else {
                        if (listinfo.get(position).getPrice().equals("-1")) {
                            Toast.makeText(context, "فایل به صورت تکی قابل خرید نیست", Toast.LENGTH_SHORT).show();
                        } else if (listinfo.get(position).getPrice().equals("-3")) {
                            Toast.makeText(context, "ابتدا باید کلاس های قبلی را خریداری کنید", Toast.LENGTH_SHORT).show();
                        } else {
                            insertFile(listinfo, position);
                        }
                    }

                } else {
                    showdialog();
                }
            });
            // Config 0 as type 1 with status 0 hides the tag strip.
            if (configs.get(0).getType() == 1 && configs.get(0).getStatus() == 0) {
                viewHolderLock.rvList.setVisibility(View.GONE);
                viewHolderLock.viewMiddle.setVisibility(View.GONE);
            }

        } else {
            // Rows with a real price show it as money text and offer a buy button and a payment
            // sheet.
            final ViewHolderBuy viewHolderBuy = (ViewHolderBuy) holder;
            // The price string is grouped by GetMoneyFormat, its digits converted by
            // replaceEngToArb, and the currency word appended.
            viewHolderBuy.tvPrice.setText(number_formater_aln.replaceEngToArb(number_formater_aln.GetMoneyFormat(listinfo.get(position).getPrice())) + " تومان");
            if (listinfo.get(position).getFile().getType() == 1) {
                viewHolderBuy.tv_type_file.setText(R.string.video_type);
                viewHolderBuy.tv_type_file.setBackgroundDrawable(context.getResources()
                        .getDrawable(R.drawable.bg_video_file));
            } else if (listinfo.get(position).getFile().getType() == 2) {
                viewHolderBuy.tv_type_file.setText(R.string.voice);
                viewHolderBuy.tv_type_file.setBackgroundDrawable(context.getResources()
                        .getDrawable(R.drawable.bg_voice_file));
            } else if (listinfo.get(position).getFile().getType() == 0) {
                viewHolderBuy.tv_type_file.setText(R.string.image);
                viewHolderBuy.tv_type_file.setBackgroundDrawable(context.getResources()
                        .getDrawable(R.drawable.bg_image_file));
            } else {
                viewHolderBuy.tv_type_file.setText(R.string.pdf);
                viewHolderBuy.tv_type_file.setBackgroundDrawable(context.getResources()
                        .getDrawable(R.drawable.bg_pdf_file));
            }
            if (listinfo.get(position).getTags().size() > 0) {
                viewHolderBuy.rvList.setVisibility(View.VISIBLE);
                viewHolderBuy.viewMiddle.setVisibility(View.VISIBLE);
            } else {
                viewHolderBuy.rvList.setVisibility(View.GONE);
                viewHolderBuy.viewMiddle.setVisibility(View.GONE);
            }

            adapter_carets = new Adapter_Carets(context, "file");
            carets = new ArrayList<>();
            viewHolderBuy.rvList.setHasFixedSize(true);
            viewHolderBuy.rvList.setNestedScrollingEnabled(true);
            viewHolderBuy.rvList.setLayoutManager(new RtlGridLayoutManager(context, 1, GridLayoutManager.HORIZONTAL, false));
            for (int i = 0; i < listinfo.get(position).getTags().size(); i++) {
                carets.add(listinfo.get(position).getTags().get(i));
            }
            adapter_carets.setData(carets);
            viewHolderBuy.rvList.setAdapter(adapter_carets);

            ViewGroup.LayoutParams layoutParams = viewHolderBuy.ivFile.getLayoutParams();
            layoutParams.width = getSizeScreen(context) / 3;
            layoutParams.height = getSizeScreen(context) / 4;
            viewHolderBuy.ivFile.setLayoutParams(layoutParams);
            Glide.with(context)
                    .load(sharedPreference.get_file_url() + listinfo.get(position).getImagePath())
                    .placeholder(R.drawable.ic_placholder)
                    .dontAnimate()
                    .transform(new RoundedCorners(20))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(viewHolderBuy.ivFile);
            viewHolderBuy.tvTitle.setSelected(true);
            viewHolderBuy.tvTitle.setText(listinfo.get(position).getTitle());
            viewHolderBuy.tvTime.setTextColor(context.getResources().getColor(R.color.gray_b0b0b0));
            viewHolderBuy.tvTime.setText(" حجم:" + getFileSize(listinfo.get(position).getFile().getSize()));
            // The buy button runs the purchase checks and ends in the buy dialog rather than
            // insertFile.
            viewHolderBuy.tvBuy.setOnClickListener(v -> {
                if (sharedPreference.isLoggedIn()) {
                    if (!Active_price) {
                        if (listinfo.get(position).getPrice().equals("-1")) {
                            if (model_course.getPrice().equals("-1")) {
                                Toast.makeText(context, "آموزش به صورت تکی قابل خرید نیست!", Toast.LENGTH_SHORT).show();

                            } else {
                                Toast.makeText(context, "آموزش به صورت تکی قابل خرید نیست!", Toast.LENGTH_SHORT).show();
                                listener.Payment(Active_price);
                            }
                        } else if (model_course.getPrice().equals("-3"))
                            Toast.makeText(context, "ابتدا باید کلاس های قبلی را خریداری کنید", Toast.LENGTH_SHORT).show();
                        else
                            showdialogBuy();
                    } else {
                        if (listinfo.get(position).getPrice().equals("-1")) {
                            Toast.makeText(context, "فایل به صورت تکی قابل خرید نیست", Toast.LENGTH_SHORT).show();
                        } else if (listinfo.get(position).getPrice().equals("-3")) {
                            Toast.makeText(context, "ابتدا باید کلاس های قبلی را خریداری کنید", Toast.LENGTH_SHORT).show();
                        } else {
                            showdialogBuy();
                        }
                    }

                } else {
                    showdialog();
                }
            });


            // A row tap opens a bottom sheet with two payment choices; each repeats the checks
            // before handing the row position to a BuyClickListener.
            viewHolderBuy.rlItem.setOnClickListener(v -> {

                if (sharedPreference.isLoggedIn()) {
                    // Inflated without a parent because the view is placed into a
                    // BottomSheetDialog below.
                    View view = LayoutInflater.from(context).inflate(R.layout.bottomsheetpayment, null);
                    // Inside these lambdas this is still the adapter, since lambdas do not
                    // introduce their own this, so BuyClickListener receives the adapter and the
                    // bind-time position.
                    view.findViewById(R.id.tv_pay_bag).setOnClickListener(v1 -> {
                        if (!Active_price) {
                            if (listinfo.get(position).getPrice().equals("-1")) {
                                if (model_course.getPrice().equals("-1")) {
                                    Toast.makeText(context, "آموزش به صورت تکی قابل خرید نیست!", Toast.LENGTH_SHORT).show();

                                } else {
                                    Toast.makeText(context, "آموزش به صورت تکی قابل خرید نیست!", Toast.LENGTH_SHORT).show();
                                    listener.Payment(Active_price);
                                }
                            } else if (model_course.getPrice().equals("-3"))
                                Toast.makeText(context, "ابتدا باید کلاس های قبلی را خریداری کنید", Toast.LENGTH_SHORT).show();
                            else
                                new PayBagClickListener(new BuyClickListener(this, position)).onClick(v1);
                        } else {
                            if (listinfo.get(position).getPrice().equals("-1")) {
                                Toast.makeText(context, "فایل به صورت تکی قابل خرید نیست", Toast.LENGTH_SHORT).show();
                            } else if (listinfo.get(position).getPrice().equals("-3")) {
                                Toast.makeText(context, "ابتدا باید کلاس های قبلی را خریداری کنید", Toast.LENGTH_SHORT).show();
                            } else
                                new PayBagClickListener(new BuyClickListener(this, position)).onClick(v1);
                        }
                    });
                    // The online choice wraps the same BuyClickListener in PayOnlineClickListener.
                    view.findViewById(R.id.tv_pay_online).setOnClickListener(v1 -> {
                        if (!Active_price) {
                            if (listinfo.get(position).getPrice().equals("-1")) {
                                if (model_course.getPrice().equals("-1")) {
                                    Toast.makeText(context, "آموزش به صورت تکی قابل خرید نیست!", Toast.LENGTH_SHORT).show();

                                } else {
                                    Toast.makeText(context, "آموزش به صورت تکی قابل خرید نیست!", Toast.LENGTH_SHORT).show();
                                    listener.Payment(Active_price);
                                }
                            } else if (model_course.getPrice().equals("-3"))
                                Toast.makeText(context, "ابتدا باید کلاس های قبلی را خریداری کنید", Toast.LENGTH_SHORT).show();
                            else
                                new PayOnlineClickListener(new BuyClickListener(this, position)).onClick(v1);
                        } else {
                            if (listinfo.get(position).getPrice().equals("-1")) {
                                Toast.makeText(context, "فایل به صورت تکی قابل خرید نیست", Toast.LENGTH_SHORT).show();
                            } else if (listinfo.get(position).getPrice().equals("-3")) {
                                Toast.makeText(context, "ابتدا باید کلاس های قبلی را خریداری کنید", Toast.LENGTH_SHORT).show();
                            } else
                                new PayOnlineClickListener(new BuyClickListener(this, position)).onClick(v1);
                        }
                    });

                    // Kept in the shared field so a finished save in onPostExecute can dismiss it;
                    // a new sheet is made on each tap.
                    mBottomSheetDialog = new BottomSheetDialog(context, 0);
                    mBottomSheetDialog.setContentView(view);
                    mBottomSheetDialog.show();
                } else {
                    showdialog();
                }
            });
            // Config 0 as type 1 with status 0 hides the tag strip.
            if (configs.get(0).getType() == 1 && configs.get(0).getStatus() == 0) {
                viewHolderBuy.rvList.setVisibility(View.GONE);
                viewHolderBuy.viewMiddle.setVisibility(View.GONE);
            }

        }


    }

    /**
     * Opens a finished local copy while the player service runs. Audio (type 2) goes to the
     * running service with the init action and the play screen opens. Types 3 and 4 go to the PDF
     * sheet and 0 to the image viewer. Any other type goes to a dialog that stops playback before
     * opening the file.
     */
    private void play_file_whenservicerun(int position, String token) {
        if (listinfo.get(position).getFile().getType() == 2) {
            Intent intent1 = new Intent(context, PlayerService.class);
            // The init action carries the file, course and image data, including the file image
            // that play_file does not send.
            intent1.setAction("garvidor.company.training.component.action.init");
            intent1.putExtra("idfile", listinfo.get(position).getUuid());
            intent1.putExtra("course_uuid", model_course.get_uuid());
            intent1.putExtra("course_img", model_course.get_image_path());
            intent1.putExtra("img_file", listinfo.get(position).getImagePath());
            intent1.putExtra("train_img", model_train.get_image_path());
            intent1.putExtra("time_file", listinfo.get(position).getFile().getTime());
            intent1.putExtra("size_file", listinfo.get(position).getFile().getSize());

            // Stores the course uuid as the current class before starting the service.
            sharedPreference.setIdClassCurrent(model_course.get_uuid());
            context.startService(intent1);
            Intent intent = new Intent(context, Act_PlayFile.class);
            context.startActivity(intent);
        } else if (listinfo.get(position).getFile().getType() == 3 ||
                listinfo.get(position).getFile().getType() == 4) {
            show_pdffile(token, listinfo, position);
        } else if (listinfo.get(position).getFile().getType() == 0) {
            intentToPic(token, position);
        } else {
            // For video this is the path taken, since audio, PDF and image types are handled
            // above.
            dialog_stopservice(position, listinfo.get(position).getFile().getType(), token);
        }

    }

    /**
     * Any exception from Splash.GetConfigs is printed and configs stays unset.
     */
    private void setConfigs() {
        try {
            configs = Splash.GetConfigs(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupPercentShow(View cl_percent, TextView tv_number_percent,ProgressBar pb_percent,Obj_Data obj_data) {
        if (obj_data.getPercent() >= 0 && (obj_data.getFile().getType() == 1 || obj_data.getFile().getType() == 2))
            cl_percent.setVisibility(View.VISIBLE);
        else
            cl_percent.setVisibility(View.GONE);
        try {
            tv_number_percent.setText(obj_data.getPercent() + "%");
            pb_percent.setProgress(obj_data.getPercent());
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Opens the image viewer with a one-element list holding the decrypted link, so img_count is
     * 1, plus the title, the row position and type 1.
     */
    private void intentToPic(String file_name, int position) {
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(file_name);
        Intent intent_img = new Intent(context, Act_ShowPic_adpter.class);
        intent_img.putExtra("img_count", arrayList.size());
        intent_img.putExtra("img_position", position);
        intent_img.putExtra("file_name", listinfo.get(position).getTitle());
        intent_img.putExtra("token", file_name);
        intent_img.putStringArrayListExtra("img_url", arrayList);
        intent_img.putExtra("type", 1);
        context.startActivity(intent_img);
    }

    private void printPdf(final String pdfPathToPrint) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            PrintManager printManager = (PrintManager) context.getSystemService(Context.PRINT_SERVICE);

            PrintDocumentAdapter printDocumentAdapter = new PrintDocumentAdapter() {

                @Override
                public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle metadata) {

                    if (cancellationSignal.isCanceled()) {
                        callback.onLayoutCancelled();
                        return;
                    }

                    final PrintDocumentInfo.Builder builder = new PrintDocumentInfo.Builder("Name of file");
                    builder.setContentType(0);
                    final PrintDocumentInfo info = builder.build();
                    callback.onLayoutFinished(info, true);

                }

                @Override
                public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal, WriteResultCallback callback) {


                    InputStream input = null;
                    OutputStream output = null;

                    try {
                        input = new FileInputStream(pdfPathToPrint);
                        output = new FileOutputStream(destination.getFileDescriptor());

                        byte[] buf = new byte[1024];
                        int bytesRead;

                        while ((bytesRead = input.read(buf)) > 0) {

                            output.write(buf, 0, bytesRead);

                        }

                        callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});

                    } catch (FileNotFoundException ee) {
                        //Catch exception
                    } catch (Exception e) {
                        //Catch exception
                    } finally {
                        try {
                            input.close();
                            output.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

            };
            printManager.print(context.getString(R.string.app_name) + " Document", printDocumentAdapter, null);
        }
    }

    /**
     * Asks before stopping the player service. On OK it stops the service if still running, then
     * opens the file: video type 1 with the full player extras, type 3 via the PDF sheet, type 0
     * via the image viewer. Other types only close the dialog.
     */
    private void dialog_stopservice(final int myposition, final int myfiletype, final String token) {
        currentFileType = myfiletype;
        Dialog_CustomeInst = new Dialog_Custom(context, view -> {
            Dialog_CustomeInst.dismiss();
            //check if service run
            if (isMyServiceRunning(PlayerService.class)) {
                // Checked again when OK is pressed because the service may have stopped while the
                // dialog was open.
                Intent intent = new Intent(context, PlayerService.class);
                intent.setAction("garvidor.company.training.component.action.stopservicep");
                context.startService(intent);
            }
            if (currentFileType == 1) {
                Intent intent_file = new Intent(context, Act_VideoPlayer.class);
                intent_file.putExtra("file_name", token);
                intent_file.putExtra("name_course", model_course.get_title());
                intent_file.putExtra("name_train", model_train.get_title());
                intent_file.putExtra("name_file", listinfo.get(myposition).getTitle());
                intent_file.putExtra("id_file", listinfo.get(myposition).getUuid());
                intent_file.putExtra("id_train", model_train.get_uuid());
                intent_file.putExtra("id_course", model_course.get_uuid());
                intent_file.putExtra("train_img", model_train.get_image_path());
                intent_file.putExtra("course_img", model_course.get_image_path());
                intent_file.putExtra("img_file", listinfo.get(myposition).getImagePath());
                intent_file.putExtra("favVisibility", true);
                intent_file.putExtra("watermarkable",listinfo.get(myposition).getFile().getWatermarkable());
                context.startActivity(intent_file);
            } else if (currentFileType == 3) {
                show_pdffile(token, listinfo, myposition);
            } else if (currentFileType == 0) {
                intentToPic(token, myposition);
            }
        }, view -> Dialog_CustomeInst.dismiss());
        Dialog_CustomeInst.setTitle("توقف پخش");
        Dialog_CustomeInst.setMessag("پخش فایل صوتی متوقف شود؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setCancelText("نه،ادامه بده");
        Dialog_CustomeInst.show();
    }

    /**
     * Sets the four shared fields that DownloadFileAsync and the PDF sheet read, then shows the
     * sheet; the downloadable value comes from the server data for the file.
     */
    private void show_pdffile(String token, List<Obj_Data> list_data, int positon) {

        currentFileLink = token;
        downloadable = list_data.get(positon).getFile().getDownloadable();
        fileTitle = list_data.get(positon).getTitle();
        fileKind = list_data.get(positon).getFile().getType();
        showDialogPdfReader();
    }

    /**
     * Opens a finished local copy when no player service runs. Audio starts the service with the
     * startservicep action and opens the play screen, and video opens the player with the
     * decrypted link as file name. Types 3 and 4 use the PDF sheet and 0 the image viewer; other
     * types do nothing.
     */
    private void play_file(int positon, String token) {
        if (listinfo.get(positon).getFile().getType() == 2) {
            Intent intent1 = new Intent(context, PlayerService.class);
            intent1.setAction("garvidor.company.training.component.action.startservicep");
            intent1.putExtra("idfile", listinfo.get(positon).getUuid());
            intent1.putExtra("course_uuid", model_course.get_uuid());
            intent1.putExtra("course_img", model_course.get_image_path());
            intent1.putExtra("train_img", model_train.get_image_path());
            intent1.putExtra("time_file", listinfo.get(positon).getFile().getTime());
            intent1.putExtra("size_file", listinfo.get(positon).getFile().getSize());

            sharedPreference.setIdClassCurrent(model_course.get_uuid());
            context.startService(intent1);
            Intent intent = new Intent(context, Act_PlayFile.class);
            context.startActivity(intent);
        } else if (listinfo.get(positon).getFile().getType() == 1) {
            Intent intent_file = new Intent(context, Act_VideoPlayer.class);
            intent_file.putExtra("file_name", token);
            intent_file.putExtra("name_course", model_course.get_title());
            intent_file.putExtra("name_train", model_train.get_title());
            intent_file.putExtra("name_file", listinfo.get(positon).getTitle());
            intent_file.putExtra("id_file", listinfo.get(positon).getUuid());
            intent_file.putExtra("id_train", model_train.get_uuid());
            intent_file.putExtra("id_course", model_course.get_uuid());
            intent_file.putExtra("train_img", model_train.get_image_path());
            intent_file.putExtra("course_img", model_course.get_image_path());
            intent_file.putExtra("img_file", listinfo.get(positon).getImagePath());
            intent_file.putExtra("favVisibility", true);
            intent_file.putExtra("watermarkable",listinfo.get(positon).getFile().getWatermarkable());
            context.startActivity(intent_file);
        } else if (listinfo.get(positon).getFile().getType() == 3 ||
                listinfo.get(positon).getFile().getType() == 4) {
            show_pdffile(token, listinfo, positon);
        } else if (listinfo.get(positon).getFile().getType() == 0) {
            intentToPic(token, positon);
        }
    }

    /**
     * Prefers the HLS path when it is neither null nor empty, recording 6 in onlinePathType, and
     * otherwise returns the online path with type 1. Example: an HLS path "a.m3u8" gives type 6,
     * while a null HLS path gives the online path and type 1. Callers pass the result to
     * decrypte_link.
     */
    private String getPath(int postion) {
        String selectedLink = "";
        if (listinfo.get(postion).getFile().getHls_path() != null &&
                !listinfo.get(postion).getFile().getHls_path().equals("")){
            selectedLink= listinfo.get(postion).getFile().getHls_path();
            onlinePathType = 6;
        }
        else {
            selectedLink=  listinfo.get(postion).getFile().getOnline_path();
               onlinePathType = 1;
        }
        return selectedLink;
    }
    /**
     * Requires setData first, as listinfo is read directly.
     */
    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    /**
     * Buy, lock and downloaded codes get their own layouts; any other value, including
     * PAYED_OR_FREE, falls to the free and paid layout.
     */
    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEWTYPE_BUY) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_file_buy, parent, false);
            return new ViewHolderBuy(view);
        } else if (viewType == VIEWTYPE_LOCK) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_file_lock, parent, false);
            return new ViewHolderLock(view);
        } else if (viewType == VIEWTYPE_DOWNLOADED) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_file_downloaded, parent, false);
            return new ViewHolderDownloaded(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_file_payed_and_free, parent, false);
            return new ViewHolderPayedOrFree(view);

        }
    }

    /**
     * Queues a file for download in the database. Status -1 inserts a new row with status 0, and
     * status 1 updates the stored status to 0 and returns. Status 2 deletes the stored row and
     * inserts a fresh one with status 0. Any other status only refreshes the list, and the
     * inserting paths share the tail of the method.
     */
    public void setStatus(int position, String token) {
        Obj_File obj_file;
        // The database is opened here and closed only after the shared insert at the end.
        if (listinfo.get(position).getStatus() == -1) {
            dbAdapter.open();
            obj_file = new Obj_File();
            obj_file.setName(listinfo.get(position).getTitle());
            obj_file.setStatus(0);
            obj_file.setToken(token);
            obj_file.setImg(listinfo.get(position).getImagePath());
            obj_file.setName_course(model_course.get_title());
            obj_file.setName_train(model_train.get_title());
            obj_file.setId_course(model_course.get_uuid());
            obj_file.setSize(listinfo.get(position).getFile().getSize());
            obj_file.setTime(listinfo.get(position).getFile().getTime());
            obj_file.setType(listinfo.get(position).getFile().getType());
            obj_file.setId(listinfo.get(position).getUuid());
            obj_file.setSort(listinfo.get(position).getSort());
            obj_file.setId_train(model_train.get_uuid());

        } else {
            if (listinfo.get(position).getStatus() == 1) {
                dbAdapter.open();
                // Status 1 rows already exist, so only the stored status is changed to 0.
                dbAdapter.UPDATE_STATUS_DOWNLOAD(token, 0);
                dbAdapter.close();
                listinfo.get(position).setStatus(0);
                notifyDataSetChanged();
                return;
            } else if (listinfo.get(position).getStatus() == 2) {
                dbAdapter.open();
                // The old row is removed by uuid before the replacement row is inserted.
                dbAdapter.DELETE_BYID_File(listinfo.get(position).getUuid());
                obj_file = new Obj_File();
                obj_file.setName(listinfo.get(position).getTitle());
                obj_file.setStatus(0);
                obj_file.setToken(token);
                obj_file.setName_course(model_course.get_title());
                obj_file.setImg(listinfo.get(position).getImagePath());
                obj_file.setName_train(model_train.get_title());
                obj_file.setId_course(model_course.get_uuid());
                obj_file.setSize(listinfo.get(position).getFile().getSize());
                obj_file.setTime(listinfo.get(position).getFile().getTime());
                obj_file.setType(listinfo.get(position).getFile().getType());
                obj_file.setId(listinfo.get(position).getUuid());
                obj_file.setId_train(model_train.get_uuid());
                obj_file.setSort(listinfo.get(position).getSort());

            } else {
                // Status 0, 3 and any other value need no database change.
                notifyDataSetChanged();
                return;
            }
        }
        // Fields common to both inserting paths; the price is parsed as an integer, so "0" becomes
        // 0 and "-2" becomes -2.
        obj_file.setUser_id(sharedPreference.get_uuid());
        obj_file.setImg_train(model_train.get_image_path());
        obj_file.setCourse_img(model_course.get_image_path());
        obj_file.setImg(listinfo.get(position).getImagePath());
        obj_file.setDescription(listinfo.get(position).getDescription());
        obj_file.setIs_free(Integer.parseInt(listinfo.get(position).getPrice()));
        obj_file.setWatermarkable(listinfo.get(position).getFile().getWatermarkable());
        dbAdapter.INSERT_Files(obj_file);
        dbAdapter.close();
        // The row is marked queued in memory so the next bind shows the queue label.
        listinfo.get(position).setStatus(0);
        notifyDataSetChanged();
    }


    /**
     * Bottom sheet with three PDF actions that read the shared fields set by show_pdffile.
     */
    private void showDialogPdfReader() {
        View view = LayoutInflater.from(context).inflate(R.layout.bottomsheet_pdfreader, null);
        // The save action is hidden when the file is not downloadable.
        if (downloadable == 0) {
            view.findViewById(R.id.save_file).setVisibility(View.GONE);
        } else
            view.findViewById(R.id.save_file).setVisibility(View.VISIBLE);
        // Saving sets downloadable to 1 so the task writes into Downloads.
        view.findViewById(R.id.save_file).setOnClickListener(v -> {
            downloadable = 1;
            downloadTask = new DownloadFileAsync();
            downloadTask.execute("");
        });
        // Hands the decrypted link to the external reader helper in Global.
        view.findViewById(R.id.tvExternal).setOnClickListener(v -> Global.openWithExternalPdfReaderGarvidor(currentFileLink, context));
        // In-app viewing needs Lollipop or newer. It sets downloadable to 0 so the task writes the
        // temporary PDF, cancels any running task, and onPostExecute then opens Pdfact. Older
        // systems get a message instead.
        view.findViewById(R.id.tvLocal).setOnClickListener(v -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                downloadable = 0;
                if (downloadTask != null)
                    downloadTask.cancel(true);
                downloadTask = new DownloadFileAsync();
                downloadTask.execute("");
            } else {
                Toast.makeText(context, "این نسخه در سیستم شما پشتیبانی نمی شود. لطفا نسخه خارجی را نصب نمایید", Toast.LENGTH_SHORT).show();
            }
        });

        mBottomSheetDialog = new BottomSheetDialog(context, 0);
        mBottomSheetDialog.setContentView(view);
        mBottomSheetDialog.show();
    }

    /**
     * INVISIBLE rather than GONE keeps the button's space, so the row does not shift while the
     * spinner shows.
     */
    private void isLoadingOnline(View tv_watch, AVLoadingIndicatorView pb_waiting, Obj_Data obj_data) {
        if (obj_data.isLoadingOnline()) {
            tv_watch.setVisibility(View.INVISIBLE);
            pb_waiting.setVisibility(View.VISIBLE);
        } else {
            tv_watch.setVisibility(View.VISIBLE);
            pb_waiting.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Same swap for the download button, driven by the row's download loading flag.
     */
    private void isLoadingDownload(View tv_watch, AVLoadingIndicatorView pb_waiting, Obj_Data obj_data) {
        if (obj_data.isLoadingDownload()) {
            tv_watch.setVisibility(View.INVISIBLE);
            pb_waiting.setVisibility(View.VISIBLE);
        } else {
            tv_watch.setVisibility(View.VISIBLE);
            pb_waiting.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Scans the running services reported by ActivityManager and matches by class name;
     * Integer.MAX_VALUE lifts the limit on how many are returned.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /** Shows the adapter's login dialog for the pay listeners outside it. */
    public static void showLoginDialog(Adapter_List_File_New adapter) {
        adapter.showdialog();
    }

    /**
     * Login prompt: OK opens the login screen and finishes the current Activity, cancel just
     * closes the dialog.
     */
    private void showdialog() {
        Dialog_CustomeInst = new Dialog_Custom(context, view -> {
            Dialog_CustomeInst.dismiss();
            Intent intent = new Intent(context, Act_Login.class);
            context.startActivity(intent);
            // act_inst is the Activity cast in setListener, so setListener must have run before
            // this dialog is used.
            act_inst.finish();
        }, view -> Dialog_CustomeInst.dismiss());
        Dialog_CustomeInst.setTitle("حساب کاربری");
        Dialog_CustomeInst.setMessag("برای استفاده ابتدا وارد حساب کاربری شوید");
        Dialog_CustomeInst.setOkText("بلی ادامه می دهم");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();

    }

    /**
     * Buy prompt: OK closes the dialog and asks listener for payment with the current
     * Active_price.
     */
    private void showdialogBuy() {
        Dialog_CustomeInst = new Dialog_Custom(context, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog_CustomeInst.dismiss();
                listener.Payment(Active_price);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog_CustomeInst.dismiss();
            }
        });
        Dialog_CustomeInst.setTitle("خرید");
        Dialog_CustomeInst.setMessag("برای استفاده از درس ها ابتدا باید خریداری کنید");
        Dialog_CustomeInst.setOkText("مایل به خریدم");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();

    }


    /**
     * Asks before deleting a downloaded file; the link is decrypted before the dialog so the OK
     * lambda can rebuild the candidate paths.
     */
    private void showdialog_delete(int post, String token_id) {
        String SourceData = "";
        try {
            SourceData = decrypte_link(listinfo.get(post).getFile().getPath());

        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        } catch (NoSuchPaddingException e1) {
            e1.printStackTrace();
        } catch (NoSuchAlgorithmException e1) {
            e1.printStackTrace();
        } catch (InvalidAlgorithmParameterException e1) {
            e1.printStackTrace();
        } catch (InvalidKeyException e1) {
            e1.printStackTrace();
        } catch (BadPaddingException e1) {
            e1.printStackTrace();
        } catch (IllegalBlockSizeException e1) {
            e1.printStackTrace();
        }
        // Copied into an effectively final variable because the lambda below cannot capture
        // SourceData, which is reassigned in the try.
        final String finalSourceData = SourceData;
        Dialog_CustomeInst = new Dialog_Custom(context, view -> {
            Dialog_CustomeInst.dismiss();
            File file_voice = new File(GET_DIRECTORY_FILE_VOICE, namefileEncrtput(finalSourceData));
            File file_video = new File(GET_DIRECTORY_FILE_VIDEO, namefileEncrtput(finalSourceData));
            File file_img = new File(GET_DIRECTORY_FILE_IMAGE, namefileEncrtput(finalSourceData));
            File file_pdf = new File(GET_DIRECTORY_FILE_PDF, namefileEncrtput(finalSourceData));
            Boolean delete = false;
            // Only the first existing candidate is deleted, checked in voice, video, pdf, image
            // order.
            if (file_voice.exists()) {
                delete = file_voice.delete();
            } else if (file_video.exists()) {
                delete = file_video.delete();
            } else if (file_pdf.exists()) {
                delete = file_pdf.delete();
            } else if (file_img.exists()) {
                delete = file_img.delete();
            }
            // The confirmation message appears only when a delete succeeded.
            if (delete) {
                Toast.makeText(context, "فایل حذف شد", Toast.LENGTH_SHORT).show();
            }
            // The database row is removed and the in-memory status set to -1 whether or not a file
            // was found, so the row returns to the download state on the next bind.
            dbAdapter.open();
            dbAdapter.DELETE_BYID_File(token_id);
            dbAdapter.close();
            listinfo.get(post).setStatus(-1);
            notifyDataSetChanged();
        }, view -> Dialog_CustomeInst.dismiss());
        Dialog_CustomeInst.setTitle("حذف فایل");
        Dialog_CustomeInst.setMessag("آیا مایل به حذف فایل هستید؟");
        Dialog_CustomeInst.setOkText("بلی ");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();

    }

    /**
     * Turns an encrypted link into its plain relative path. The text is Base64-decoded, decrypted
     * with AES in CBC mode with PKCS5 padding using the key from Global.getkt(0) and a fixed IV,
     * then read as UTF-8. Failures surface as the checked exceptions declared here, which every
     * caller catches and prints.
     */
    public String decrypte_link(String encrypted_string) throws UnsupportedEncodingException,
            InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {

        byte[] textBytes = encrypted_string.getBytes();
        String key_decripet = Global.getkt(0);
        // The key string's bytes become the AES key, so their count must be a valid AES key size
        // such as 16, 24 or 32, or cipher.init rejects it.
        byte[] keyBytes = key_decripet.getBytes();
        // The IV must come to 16 bytes, the AES block size.
        IvParameterSpec ivSpec = new IvParameterSpec("0000000000000000".getBytes());
        SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
        byte[] clear = cipher.doFinal(Base64.decode(textBytes, Base64.DEFAULT));

        // Counts every zero byte in the decrypted data and shortens the array by that count from
        // its end. Example: 12 bytes ending in 2 zero bytes, with no other zeros, come back as the
        // first 10 bytes.
        if (clear.length > 0) {
            int trimByte = 0;
            for (int i = clear.length - 1; i >= 0; i--) {
                if (clear[i] == 0) {
                    trimByte++;
                }
            }
            if (trimByte > 0) {
                byte[] RES_it = new byte[clear.length - trimByte];
                System.arraycopy(clear, 0, RES_it, 0, clear.length - trimByte);
                clear = RES_it;
            }
        }

        return new String(clear, "UTF-8");
    }

    /**
     * Returns the adapter's own list, not a copy.
     */
    public List<Obj_Data> getData() {
        return listinfo;

    }

    /**
     * Sets the download button on a downloaded-layout row, for prices "-2" and "0" only. Status 3
     * shows the in-progress look. Otherwise a finished copy (status 2 or exact size) makes sure
     * the database row exists and shows a view or play button. Unfinished rows show paused for 1,
     * queued for 0 and the download button for anything else.
     */
    public void setStatusDownload(int positon, ViewHolderDownloaded holder) {
        if (listinfo.get(positon).getPrice().equals("-2") || listinfo.get(positon).getPrice().equals("0")) {
            String SourceData = "";
            try {
                SourceData = decrypte_link(listinfo.get(positon).getFile().getPath());

            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
            } catch (NoSuchPaddingException e1) {
                e1.printStackTrace();
            } catch (NoSuchAlgorithmException e1) {
                e1.printStackTrace();
            } catch (InvalidAlgorithmParameterException e1) {
                e1.printStackTrace();
            } catch (InvalidKeyException e1) {
                e1.printStackTrace();
            } catch (BadPaddingException e1) {
                e1.printStackTrace();
            } catch (IllegalBlockSizeException e1) {
                e1.printStackTrace();
            }

            File file_voice;
            if (listinfo.get(positon).getFile().getType() == 2) {
                file_voice = new File(GET_DIRECTORY_FILE_VOICE, namefileEncrtput(SourceData));

            } else if (listinfo.get(positon).getFile().getType() == 1) {
                file_voice = new File(GET_DIRECTORY_FILE_VIDEO, namefileEncrtput(SourceData));
            } else if (listinfo.get(positon).getFile().getType() == 0) {
                file_voice = new File(GET_DIRECTORY_FILE_IMAGE, namefileEncrtput(SourceData));
            } else {
                file_voice = new File(GET_DIRECTORY_FILE_PDF, namefileEncrtput(SourceData));
            }
            // Status 3 wins over every file check, so an active download keeps its yellow label
            // even if a full-size file already exists.
            if (listinfo.get(positon).getStatus() == 3) {
                holder.tv_download.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_wait_file_new, 0);
                holder.tv_download.setBackground(context.getResources().getDrawable(R.drawable.bg_btn_yellow_new));
                holder.tv_download.setText("در حال دانلود");
            } else {
                if (listinfo.get(positon).getStatus() == 2 || file_voice.exists() && file_voice.length() == listinfo.get(positon).getFile().getSize()) {
                    dbAdapter.open();
                    int id = dbAdapter.getIdFileMediaByLink(SourceData);
                    dbAdapter.close();
                    // Inserted with status 2 when missing, as in insertFile.
                    if (id == 0) {
                        dbAdapter.open();
                        Obj_File obj_file = new Obj_File();
                        obj_file.setName(listinfo.get(positon).getTitle());
                        obj_file.setStatus(2);
                        obj_file.setToken(SourceData);
                        obj_file.setImg(listinfo.get(positon).getImagePath());
                        obj_file.setName_course(model_course.get_title());
                        obj_file.setName_train(model_train.get_title());
                        obj_file.setId_course(model_course.get_uuid());
                        obj_file.setSize(listinfo.get(positon).getFile().getSize());
                        obj_file.setTime(listinfo.get(positon).getFile().getTime());
                        obj_file.setType(listinfo.get(positon).getFile().getType());
                        obj_file.setId(listinfo.get(positon).getUuid());
                        obj_file.setId_train(model_train.get_uuid());
                        obj_file.setUser_id(sharedPreference.get_uuid());
                        obj_file.setImg_train(model_train.get_image_path());
                        obj_file.setSort(listinfo.get(positon).getSort());
                        obj_file.setCourse_img(model_course.get_image_path());
                        obj_file.setImg(listinfo.get(positon).getImagePath());
                        obj_file.setCourse_img(model_course.get_image_path());
                        obj_file.setDescription(listinfo.get(positon).getDescription());
                        obj_file.setIs_free(Integer.parseInt(listinfo.get(positon).getPrice()));
                        obj_file.setWatermarkable(listinfo.get(positon).getFile().getWatermarkable());
                        dbAdapter.INSERT_Files(obj_file);
                        dbAdapter.close();
                        listinfo.get(positon).setStatus(2);

                    } else {
                        // An existing row gets its watermark flag refreshed; the free and paid
                        // overload skips this step.
                        dbAdapter.open();
                        dbAdapter.UPDATE_FILE(SourceData,listinfo.get(positon).getFile().getWatermarkable());
                        dbAdapter.close();
                    }
                    // PDF types 3 and 4 and images (0) get the view label; audio and video get the
                    // play label.
                    if (listinfo.get(positon).getFile().getType() == 3 || listinfo.get(positon).getFile().getType() == 4 ||
                            listinfo.get(positon).getFile().getType() == 0) {
                        holder.tv_download.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_view_white_new, 0);
                        holder.tv_download.setText("نمایش فایل");

                    } else {
                        holder.tv_download.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_play_online, 0);
                        holder.tv_download.setText("پخش فایل");

                    }
                    holder.tv_download.setBackground(context.getResources().getDrawable(R.drawable.bg_btn_blue_new));

                } else {
                    // Unfinished rows: 1 shows the paused gray look, 0 the queued yellow look, and
                    // -1 or any other status the green download button.
                    if (listinfo.get(positon).getStatus() == 1) {
                        holder.tv_download.setBackground(context.getResources().getDrawable(R.drawable.bg_btn_gray_new));
                        holder.tv_download.setText("متوقف شده");
                        holder.tv_download.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_pause_white_new, 0);
                    } else if (listinfo.get(positon).getStatus() == 0) {
                        holder.tv_download.setBackground(context.getResources().getDrawable(R.drawable.bg_btn_yellow_new));
                        holder.tv_download.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_wait_file_new, 0);

                        holder.tv_download.setText("صف دانلود");
                    } else {
                        holder.tv_download.setBackground(context.getResources().getDrawable(R.drawable.bg_btn_green_new));
                        holder.tv_download.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_download_file, 0);
                        holder.tv_download.setText("دانلود فایل");

                    }
                }

            }
        }
    }

    /**
     * Same decisions as the overload for downloaded rows, with two differences: an existing
     * database row is left untouched, and the play label also gets white text.
     */
    public void setStatusDownload(int positon, ViewHolderPayedOrFree holder) {
        if (listinfo.get(positon).getPrice().equals("-2") || listinfo.get(positon).getPrice().equals("0")) {
            String SourceData = "";
            try {
                SourceData = decrypte_link(listinfo.get(positon).getFile().getPath());

            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
            } catch (NoSuchPaddingException e1) {
                e1.printStackTrace();
            } catch (NoSuchAlgorithmException e1) {
                e1.printStackTrace();
            } catch (InvalidAlgorithmParameterException e1) {
                e1.printStackTrace();
            } catch (InvalidKeyException e1) {
                e1.printStackTrace();
            } catch (BadPaddingException e1) {
                e1.printStackTrace();
            } catch (IllegalBlockSizeException e1) {
                e1.printStackTrace();
            }

            File file_voice;
            if (listinfo.get(positon).getFile().getType() == 2) {
                file_voice = new File(GET_DIRECTORY_FILE_VOICE, namefileEncrtput(SourceData));

            } else if (listinfo.get(positon).getFile().getType() == 1) {
                file_voice = new File(GET_DIRECTORY_FILE_VIDEO, namefileEncrtput(SourceData));
            } else if (listinfo.get(positon).getFile().getType() == 0) {
                file_voice = new File(GET_DIRECTORY_FILE_IMAGE, namefileEncrtput(SourceData));
            } else {
                file_voice = new File(GET_DIRECTORY_FILE_PDF, namefileEncrtput(SourceData));
            }
            if (listinfo.get(positon).getStatus() == 3) {
                holder.tv_download.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_wait_file_new, 0);
                holder.tv_download.setBackground(context.getResources().getDrawable(R.drawable.bg_btn_yellow_new));
                holder.tv_download.setText("در حال دانلود");
            } else {
                // A finished copy is judged exactly as in getItemViewType: status 2, or a file of
                // the reported size in the type's directory.
                if (listinfo.get(positon).getStatus() == 2 || file_voice.exists() && file_voice.length() == listinfo.get(positon).getFile().getSize()) {
                    dbAdapter.open();
                    int id = dbAdapter.getIdFileMediaByLink(SourceData);
                    dbAdapter.close();
                    if (id == 0) {
                        dbAdapter.open();
                        Obj_File obj_file = new Obj_File();
                        obj_file.setName(listinfo.get(positon).getTitle());
                        obj_file.setStatus(2);
                        obj_file.setToken(SourceData);
                        obj_file.setImg(listinfo.get(positon).getImagePath());
                        obj_file.setName_course(model_course.get_title());
                        obj_file.setName_train(model_train.get_title());
                        obj_file.setId_course(model_course.get_uuid());
                        obj_file.setSize(listinfo.get(positon).getFile().getSize());
                        obj_file.setTime(listinfo.get(positon).getFile().getTime());
                        obj_file.setType(listinfo.get(positon).getFile().getType());
                        obj_file.setId(listinfo.get(positon).getUuid());
                        obj_file.setId_train(model_train.get_uuid());
                        obj_file.setUser_id(sharedPreference.get_uuid());
                        obj_file.setImg_train(model_train.get_image_path());
                        obj_file.setSort(listinfo.get(positon).getSort());
                        obj_file.setCourse_img(model_course.get_image_path());
                        obj_file.setImg(listinfo.get(positon).getImagePath());
                        obj_file.setCourse_img(model_course.get_image_path());
                        obj_file.setDescription(listinfo.get(positon).getDescription());
                        obj_file.setIs_free(Integer.parseInt(listinfo.get(positon).getPrice()));
                        obj_file.setWatermarkable(listinfo.get(positon).getFile().getWatermarkable());
                        dbAdapter.INSERT_Files(obj_file);
                        dbAdapter.close();
                        listinfo.get(positon).setStatus(2);

                    }
                    if (listinfo.get(positon).getFile().getType() == 3 || listinfo.get(positon).getFile().getType() == 4 ||
                            listinfo.get(positon).getFile().getType() == 0) {
                        holder.tv_download.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_view_white_new, 0);
                        holder.tv_download.setText("نمایش فایل");
                        holder.tv_download.setBackground(context.getResources().getDrawable(R.drawable.bg_btn_blue_new));

                    } else {
                        holder.tv_download.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_play_online, 0);
                        holder.tv_download.setText("پخش فایل");
                        holder.tv_download.setBackground(context.getResources().getDrawable(R.drawable.bg_btn_blue_new));
                        holder.tv_download.setTextColor(context.getResources().getColor(R.color.white));

                    }

                } else {
                    if (listinfo.get(positon).getStatus() == 1) {
                        holder.tv_download.setBackground(context.getResources().getDrawable(R.drawable.bg_btn_gray_new));
                        holder.tv_download.setText("متوقف شده");
                        holder.tv_download.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_pause_white_new, 0);
                    } else if (listinfo.get(positon).getStatus() == 0) {
                        holder.tv_download.setBackground(context.getResources().getDrawable(R.drawable.bg_btn_yellow_new));
                        holder.tv_download.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_wait_file_new, 0);
                        holder.tv_download.setText("صف دانلود");
                    } else {
                        holder.tv_download.setBackground(context.getResources().getDrawable(R.drawable.bg_btn_green_new));
                        holder.tv_download.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_download_file, 0);
                        holder.tv_download.setText("دانلود فایل");

                    }
                }

            }
        }
    }


    /**
     * Decrypts the app's encrypted local copy of a file into a readable copy while a progress
     * dialog shows percent done. It reads currentFileLink, fileKind, fileTitle and downloadable
     * from the adapter in both doInBackground and onPostExecute, so those must not change while it
     * runs. doInBackground returns null on success and the exception text on failure.
     */
    class DownloadFileAsync extends AsyncTask<String, String, String> {

        public DownloadFileAsync() {
        }

        @Override
        public String doInBackground(String... aurl) {
            File file;
            // The source lives in the directory for its kind, named by namefileEncrtput of the
            // decrypted link; PDF and SLIDE share the PDF directory, and unmatched kinds fall to
            // the image directory.
            if (fileKind == TYPE_DECRYPT.PDF.getValue()) {
                file = new File(GET_DIRECTORY_FILE_PDF + "/" + namefileEncrtput(currentFileLink));
            } else if (fileKind == TYPE_DECRYPT.SLIDE.getValue()) {
                file = new File(GET_DIRECTORY_FILE_PDF + "/" + namefileEncrtput(currentFileLink));
            } else if (fileKind == TYPE_DECRYPT.VIDEO.getValue()) {
                file = new File(GET_DIRECTORY_FILE_VIDEO + "/" + namefileEncrtput(currentFileLink));
            } else if (fileKind == TYPE_DECRYPT.VOICE.getValue()) {
                file = new File(GET_DIRECTORY_FILE_VOICE + "/" + namefileEncrtput(currentFileLink));
            } else {
                file = new File(GET_DIRECTORY_FILE_IMAGE + "/" + namefileEncrtput(currentFileLink));
            }

            File file_pdf;
            // PDF and SLIDE go to the fixed temporary name when downloadable is 0 and to Downloads
            // otherwise; video, voice and image copies go to Downloads with .mp4, .mp3 or .jpeg.
            if (fileKind == TYPE_DECRYPT.PDF.getValue()) {
                file_pdf = downloadable == 0 ? new File(GET_DIRECTORY_FILE_PDF_DELETE + "/namePdfFile.pdf") : downloadsFile(".pdf");
            } else if (fileKind == TYPE_DECRYPT.SLIDE.getValue()) {
                file_pdf = downloadable == 0 ? new File(GET_DIRECTORY_FILE_PDF_DELETE + "/namePdfFile.pdf") : downloadsFile(".pdf");
            } else if (fileKind == TYPE_DECRYPT.VIDEO.getValue()) {
                file_pdf = downloadsFile(".mp4");
            } else if (fileKind == TYPE_DECRYPT.VOICE.getValue()) {
                file_pdf = downloadsFile(".mp3");
            } else {
                file_pdf = downloadsFile(".jpeg");
            }

            FileInputStream fis = null;
            FileOutputStream fos = null;
            try {
                try {
                    // An opening failure is only printed here; the null stream it leaves makes a
                    // later step throw, which the outer catch turns into the failure result.
                    fis = new FileInputStream(file);
                    fos = new FileOutputStream(file_pdf);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }

                // A fixed IV and the key from Global.getkf(0), a different key getter from the one
                // decrypte_link uses.
                IvParameterSpec ivSpec = new IvParameterSpec("0000000000000000".getBytes());
                String key_decripet = Global.getkf(0);
                SecretKeySpec keySpec = new SecretKeySpec(key_decripet.getBytes(), "AES");

                // CTR mode without padding produces exactly as many bytes as it reads, so the copy
                // ends up the same length as the source.
                Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
                cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);

                CipherInputStream cis = new CipherInputStream(fis, cipher);
                // The percentage below is based on the encrypted file length, which matches the
                // output length in CTR mode.
                int size = (int) file.length();
                // 1 MiB read buffer.
                byte[] buffer = new byte[1 * 1048576];
                long total = 0;
                int count;
                try {
                    // isCancelled is checked before each read, so cancel_asyntask stops the copy
                    // at a buffer boundary.
                    while (!isCancelled() && (count = cis.read(buffer)) != -1) {
                        total += count;
                        // Example: a 5,000,000-byte source after the first full buffer of
                        // 1,048,576 bytes gives 104,857,600 / 5,000,000 = 20 percent after integer
                        // division; the multiplication is done in long arithmetic.
                        publishProgress("" + (int) ((total * 100) / size));
                        fos.write(buffer, 0, count);
                    }
                } finally {
                    // Streams are closed in every outcome, and a cancelled copy is deleted so no
                    // partial file is left at the destination.
                    cis.close();
                    fos.close();
                    if (isCancelled())
                        file_pdf.delete();
                }


            } catch (Exception e) {
                e.printStackTrace();
                // A non-null result tells onPostExecute the copy failed.
                return e.toString();
            }
            return null;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // A new horizontal dialog from 0 to 100 on each run; its negative button cancels the
            // task through the adapter.
            mProgressDialog = new ProgressDialog(context);
            mProgressDialog.setMessage("در حال آماده سازی فایل ...");
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            mProgressDialog.setMax(100);
            mProgressDialog.setCancelable(true);
            mProgressDialog.setButton(Dialog.BUTTON_NEGATIVE, "توقف آماده سازی", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    cancel_asyntask();
                }
            });
            mProgressDialog.show();
        }

        @Override
        public void onProgressUpdate(String... progress) {
            Log.d("ANDRO_ASYNC", progress[0]);
            // The progress arrives as a decimal string and is parsed back to an int.
            mProgressDialog.setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        public void onPostExecute(String unused) {
            mProgressDialog.dismiss();
            File necessary_file;
            // Recomputes the destination with the same rules as doInBackground, since only the
            // error string is passed in.
            if (fileKind == TYPE_DECRYPT.PDF.getValue()) {
                necessary_file = downloadable == 0 ? new File(GET_DIRECTORY_FILE_PDF_DELETE + "/namePdfFile.pdf") : downloadsFile(".pdf");
            } else if (fileKind == TYPE_DECRYPT.SLIDE.getValue()) {
                necessary_file = downloadable == 0 ? new File(GET_DIRECTORY_FILE_PDF_DELETE + "/namePdfFile.pdf") : downloadsFile(".pdf");
            } else if (fileKind == TYPE_DECRYPT.VIDEO.getValue()) {
                necessary_file = downloadsFile(".mp4");
            } else if (fileKind == TYPE_DECRYPT.VOICE.getValue()) {
                necessary_file = downloadsFile(".mp3");
            } else {
                necessary_file = downloadsFile(".jpeg");
            }
            // Success needs a null result and a non-empty output, so an empty source shows the
            // failure message.
            if (unused == null && necessary_file.length() > 0) {
                // downloadable 0 means the temporary PDF was written for Pdfact to open.
                if (downloadable == 0) {
                    Intent intent_tank = new Intent(context, Pdfact.class);
                    context.startActivity(intent_tank);
                } else {
                    // A saved copy closes the sheet it was started from, if one is stored.
                    Toast.makeText(context, R.string.download, Toast.LENGTH_SHORT).show();
                    if (mBottomSheetDialog != null)
                        mBottomSheetDialog.dismiss();
                }
            } else
                Toast.makeText(context, "اشکال در اجرای فایل", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * cancel(true) also interrupts the worker thread; the copy loop stops at its next isCancelled
     * check.
     */
    public void cancel_asyntask() {
        if (downloadTask != null)
            downloadTask.cancel(true);
    }

    /**
     * Builds a path in the public Downloads folder from fileTitle and the extension; getName keeps
     * only the last path segment, so a title like "unit/one" saved as PDF becomes "one.pdf".
     */
    private File downloadsFile(String extension) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        return new File(dir, new File(fileTitle + extension).getName());
    }

    /**
     * Callbacks to the screen hosting the list: Payment receives the Active_price flag, and
     * set_clicked_fav gets the row position, the list and the favourite icon with its spinner.
     */
    public interface OnclickListener {
        public void Payment(boolean isOpen);

        public void set_clicked_fav(int position, List<Obj_Data> list_data,
                                    ImageView
                                            imageView, AVLoadingIndicatorView pbFav);
    }

    /**
     * Called before a free file is downloaded or played online, with the uuid, the decrypted link,
     * the row position, a holder and the path type (0 for downloads, 1 or 6 for online play).
     */
    public interface IFreeFileService {
        public void reqFreeFile(String id, String token, int postion, ViewHolderPayedOrFree holder,
                                TYPE_FREE_FILE type_free_file, int isVideoOnline);

    }

    /**
     * Tells reqFreeFile whether the free file is being streamed or downloaded.
     */
    public enum TYPE_FREE_FILE {PLAY_ONLINE, DOWNLOAD}

    /**
     * Holder for the locked layout; ButterKnife fills the annotated fields from the item view, so
     * the layout must contain every id bound here.
     */
    public class ViewHolderLock extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_file)
        public ImageView ivFile;
        @BindView(R.id.tv_time)
        public CustomTextView tvTime;
        @BindView(R.id.tv_title)
        public CustomTextView tvTitle;
        @BindView(R.id.tv_type_file)
        public CustomTextView tv_type_file;
        @BindView(R.id.tv_download)
        public CustomTextView tv_download;
        @BindView(R.id.tv_price)
        public CustomTextView tvPrice;
        @BindView(R.id.rl_item)
        public RelativeLayout rlItem;
        @BindView(R.id.view_middle)
        public View viewMiddle;
        @BindView(R.id.rv_list)
        public RecyclerView rvList;

        public ViewHolderLock(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for free and paid rows, with a download button, an online row and a spinner for each
     * button.
     */
    public class ViewHolderPayedOrFree extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_file)
        public ImageView ivFile;
        @BindView(R.id.tv_time)
        public CustomTextView tvTime;
        @BindView(R.id.tv_title)
        public CustomTextView tvTitle;
        @BindView(R.id.tv_type_file)
        public CustomTextView tv_type_file;
        @BindView(R.id.tv_price)
        public CustomTextView tvPrice;
        @BindView(R.id.tv_download)
        public CustomTextView tv_download;
        @BindView(R.id.rl_item)
        public RelativeLayout rlItem;
        @BindView(R.id.view_middle)
        public View viewMiddle;
        @BindView(R.id.rv_list)
        public RecyclerView rvList;
        @BindView(R.id.rl_online)
        public RelativeLayout rl_online;
        @BindView(R.id.tv_online)
        public CustomTextView tv_online;
        @BindView(R.id.pb_waiting)
        public AVLoadingIndicatorView pb_waiting;
        @BindView(R.id.pb_waiting_online)
        public AVLoadingIndicatorView pb_waiting_online;

        public ViewHolderPayedOrFree(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Holder for downloaded rows, adding favourite, delete and save controls.
     */
    public class ViewHolderDownloaded extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_file)
        public ImageView ivFile;
        @BindView(R.id.tv_time)
        public CustomTextView tvTime;
        @BindView(R.id.tv_title)
        public CustomTextView tvTitle;
        @BindView(R.id.tv_download)
        public CustomTextView tv_download;
        @BindView(R.id.tv_type_file)
        public CustomTextView tv_type_file;
        @BindView(R.id.rl_item)
        public RelativeLayout rlItem;
        @BindView(R.id.view_middle)
        public View viewMiddle;
        @BindView(R.id.iv_fav)
        public ImageView ivFav;
        @BindView(R.id.pb_fav)
        public AVLoadingIndicatorView pbFav;
        @BindView(R.id.rv_list)
        public RecyclerView rvList;
        @BindView(R.id.rl_fav)
        public RelativeLayout rlFav;
        @BindView(R.id.iv_delete)
        public ImageView ivDelete;
        @BindView(R.id.fl_save)
        public FrameLayout fl_save;
        @BindView(R.id.rl_online)
        public RelativeLayout rl_online;
        @BindView(R.id.tv_online)
        public CustomTextView tv_online;
        @BindView(R.id.pb_waiting_online)
        public AVLoadingIndicatorView pb_waiting_online;

        public ViewHolderDownloaded(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for priced rows, with the price label and the buy button.
     */
    public class ViewHolderBuy extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_file)
        public ImageView ivFile;
        @BindView(R.id.tv_time)
        public CustomTextView tvTime;
        @BindView(R.id.tv_title)
        public CustomTextView tvTitle;
        @BindView(R.id.tv_type_file)
        public CustomTextView tv_type_file;
        @BindView(R.id.tv_price)
        public CustomTextView tvPrice;
        @BindView(R.id.tvBuy)
        public CustomTextView tvBuy;
        @BindView(R.id.rl_item)
        public RelativeLayout rlItem;
        @BindView(R.id.view_middle)
        public View viewMiddle;
        @BindView(R.id.rv_list)
        public RecyclerView rvList;

        public ViewHolderBuy(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
