/*
 * Plays a video whose path arrives with the launching intent, lets the user pick a Low, Medium or
 * High preset, and compresses the video with VideoCompress into a timestamped mp4 in a folder on
 * external storage. init binds the views and buttons, then reads the input's metadata into the
 * input info text. onOutputOptions sets the Resolution string, which VideoConvert matches to pick
 * one of three compress methods. Each compress listener drives the shared progress dialog. On
 * success it broadcasts a media scan, stores the output in outputsoption and calls
 * ShowVideoOutputDetail, which may delete that output and clear the field again. Banner and
 * interstitial ads are requested in init.
 */
package com.dorleren.videocompressorpro.View;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.DateUtils;
import android.text.format.Formatter;
import android.view.MenuInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.widget.PopupMenu;

import com.crashlytics.android.Crashlytics;
import com.dstukalov.videoconverter.MediaConverter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.dorleren.videocompressorpro.R;
import com.dorleren.videocompressorpro.Utils.Helper;
import com.vincent.videocompressor.VideoCompress;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Expects the input path as the "video" string extra of the launching intent. State shared between
 * the buttons and the compression callbacks is held in the fields below.
 */
public class CompressorActivity extends Activity {

    private static final String TAG = "video-Compress & Edit";
    public long mTimeFrom;
    public long mTimeTo;
    public File mInputFile;
    Button convert;
    TextView video_location;
    /**
     * Created anew in each compress listener's onStart and then used by the same run's onProgress,
     * onSuccess and onFail. It stays null until the first run starts.
     */
    ProgressDialog progressDialog;
    VideoView vv_video;
    ImageView mOutputOptionsButton,input_options,output_share;
    TextView mInputInfoView, mOutputInfoView,resolutiontext;
    ImageView input_play, output_play;
    MediaConverter mConverter;
    /**
     * Written by both ShowVideoDetail and ShowVideoOutputDetail, so after a successful compression
     * these hold the output's dimensions rather than the input's.
     */
    private int mWidth;
    private int mHeight;
    private int msize;
    /**
     * Read once from the intent in init and used both as the playback source and as the
     * compression input.
     */
    private String str_video;//for input video path
    private File outputs = null;
    /**
     * This is set only by a successful compression, cleared when that output is deleted, and is
     * read by the share and play buttons.
     */
    private File outputsoption = null;//for share and play video
    /**
     * Stays empty until a popup item is picked. VideoConvert compares it ignoring case and will
     * not compress while it matches none of the three labels.
     */
    private String Resolution = "";
    /* for ads use*/
    private AdView mAdView;
    AdRequest adRequest;
    /**
     * Built in init and read by showInterstitial, which only shows it once it reports as loaded.
     */
    InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_galleryview);
        // init calls findViewById throughout, so it must run after setContentView has inflated the
        // layout.
        init();
    }//End on Create

    //initialize All Widget and variable///////////////
    private void init() {

        // Keeps the display awake while this activity is in front, so a long compression is not
        // interrupted by the screen sleeping.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        vv_video = findViewById(R.id.vv_video);
        mOutputOptionsButton = findViewById(R.id.output_options);
        mInputInfoView = findViewById(R.id.input_info);
        mOutputInfoView = findViewById(R.id.output_info);
        output_play = findViewById(R.id.output_play);
        input_play = findViewById(R.id.input_play);
        input_options = findViewById(R.id.input_options);
        output_share = findViewById(R.id.output_share);
        convert = findViewById(R.id.convert);
        video_location = findViewById(R.id.video_location);
        resolutiontext = findViewById(R.id.resolutiontext);

        //Play Input video
        str_video = getIntent().getStringExtra("video");
        // Playback of the input begins as soon as the screen opens. The same VideoView later plays
        // the output when output_play is pressed.
        vv_video.setVideoPath(str_video);
        vv_video.start();

        /*banner ad*/

        mAdView = findViewById(R.id.adView);
        // The banner request is fire-and-forget: no listener is attached, so a failed load leaves
        // the banner empty.
        AdRequest mAdRequest = new AdRequest.Builder().build();
        mAdView.loadAd(mAdRequest);


        /*Load ads*/
        mInterstitialAd = new InterstitialAd(CompressorActivity.this);
        // The interstitial's unit id comes from string resources. loadAd starts an asynchronous
        // load, and the listener set just after it receives the result.
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Shows the interstitial the moment it finishes loading, whatever the user is
                // doing at the time. Every other callback is left empty, so load failures and
                // closes are ignored.
                showInterstitial();

            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdFailedToLoad(int i) {

            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
            }
        });


        // Returns to the video list and finishes this screen, so it does not stay on the back
        // stack beneath the list.
        input_options.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent_option = new Intent(CompressorActivity.this, VideoListActivity.class);
                startActivity(intent_option);
                finish();
            }
        });
        // Sharing is only possible after a successful compression, because outputsoption is null
        // until then and is reset to null whenever the output is deleted.
        output_share.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (outputsoption != null) {
                    shareVideo("Share", String.valueOf(outputsoption));
                } else {
                    Toast.makeText(getBaseContext(), "Compress video to Share", Toast.LENGTH_SHORT).show();
                }

            }
        });
        // Reloads the input path into the shared VideoView, which replaces any output that is
        // currently playing.
        input_play.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                vv_video.setVideoPath(str_video);
                vv_video.start();
            }
        });

        output_play.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (outputsoption != null) {
                    vv_video.setVideoPath(String.valueOf(outputsoption));
                    vv_video.start();
                } else {
                    Toast.makeText(getBaseContext(), "Compress video to Play", Toast.LENGTH_SHORT).show();
                }

            }
        });
        mOutputOptionsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOutputOptions();
            }
        });

        // Builds a fresh output path on every press and hands it to VideoConvert together with the
        // input path.
        convert.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                File myDirectory = null;
                try {
                    myDirectory = new File(Environment.getExternalStorageDirectory(), "Video Compressor Pro");
                    // A failed mkdirs is only logged. The path is still built under the folder and
                    // passed to the compressor.
                    if (!myDirectory.exists()) {
                        if (!myDirectory.mkdirs()) {
                            Helper.LogPrint("App", "failed to create directory");
                        }
                    }
                } catch (Exception e) {
                }
                // Locale.US keeps the digits ASCII whatever the device locale. For example, a
                // press at 14:05:09 gives a name ending in _140509.mp4, so two presses within the
                // same second produce the same path.
                DateFormat dateformat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US);
                String output_name = "/VID_" + "COMPRESSOR_PRO" + "_" + dateformat.format(new Date()) + ".mp4";
                // Concatenating a File uses its path string, and output_name already begins with
                // "/", so the two join into a full file path.
                String path = myDirectory + output_name;
                VideoConvert(str_video, path);
            }
        });
        // Reads the input's metadata last, once every view the method writes to has been bound.
        ShowVideoDetail();
    }

    /**
     * Dispatches on the preset label chosen in onOutputOptions. For example, a Resolution of ""
     * matches no branch, so only the toast appears and no compression starts.
     */
    private void VideoConvert(String input_video, String output) {
        if (Resolution.equalsIgnoreCase("Low")) {
            CompressVideoinLow(input_video, output);
        } else if (Resolution.equalsIgnoreCase("Medium")) {
            CompressVideoinMedium(input_video, output);
        } else if (Resolution.equalsIgnoreCase("High")) {
            CompressVideoinHigh(input_video, output);
        } else {
            Toast.makeText(this, "Select Resolution To Compress", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * The three compress methods are identical apart from the VideoCompress preset they call and
     * the text they log on a crash. Progress arrives as a percentage against a dialog maximum of
     * 100.
     */
    public void CompressVideoinLow(String input_video, final String output) {
        VideoCompress.compressVideoLow(input_video, output, new VideoCompress.CompressListener() {
            @Override
            public void onStart() {
                // A new dialog replaces the field on each run, so the previous run's dialog is no
                // longer referenced.
                progressDialog = new ProgressDialog(CompressorActivity.this);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                progressDialog.setTitle("Video Compressor Pro");
                progressDialog.setMessage("Compressing Please Wait");
                progressDialog.setMax(100);
                // Not cancelable, so the user cannot dismiss the dialog while compression is
                // running; it closes only on success or failure.
                progressDialog.setCancelable(false);
                progressDialog.show();
                Toast.makeText(getBaseContext(), "Compressing Start", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onSuccess() {
                // Any exception in the success path is logged to Crashlytics instead of
                // propagating. An exception thrown before dismiss leaves the dialog open.
                try {
                    progressDialog.dismiss();
                    Toast.makeText(getBaseContext(), "Compressing Done", Toast.LENGTH_SHORT).show();
                    // Asks the media scanner to index the new file so that it shows up in gallery
                    // apps.
                    final Intent scanFileIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    final File file = new File(output);
                    scanFileIntent.setData(Uri.fromFile(file));
                    sendBroadcast(scanFileIntent);
                    // Set before ShowVideoOutputDetail runs, because that method resets it to null
                    // if the output's metadata cannot be read.
                    outputsoption = file;
                    ShowVideoOutputDetail(file);
                } catch (Exception e) {
                    Crashlytics.log("Low method success crash " + e);
                }
            }

            @Override
            public void onFail() {
                // outputsoption is left unchanged, so an output from an earlier successful run can
                // still be played and shared.
                progressDialog.dismiss();
                Toast.makeText(getBaseContext(), "Compressing Fail", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onProgress(float percent) {
                // The cast truncates, so 42.7 percent shows as 42.
                progressDialog.setProgress((int) percent);
            }
        });
    }


    /**
     * Same flow as CompressVideoinLow, using the medium preset.
     */
    public void CompressVideoinMedium(String input_video, final String output) {
        VideoCompress.compressVideoMedium(input_video, output, new VideoCompress.CompressListener() {
            @Override
            public void onStart() {
                progressDialog = new ProgressDialog(CompressorActivity.this);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                progressDialog.setTitle("Video Compressor Pro");
                progressDialog.setMessage("Compressing Please Wait");
                progressDialog.setMax(100);
                progressDialog.setCancelable(false);
                progressDialog.show();
                Toast.makeText(getBaseContext(), "Compressing Start", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess() {
                try {
                    progressDialog.dismiss();
                    Toast.makeText(getBaseContext(), "Compressing Done", Toast.LENGTH_SHORT).show();
                    final Intent scanFileIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    final File file = new File(output);
                    scanFileIntent.setData(Uri.fromFile(file));
                    sendBroadcast(scanFileIntent);
                    outputsoption = file;
                    ShowVideoOutputDetail(file);
                } catch (Exception e) {
                    // The crash log text is the only other difference from the low preset method.
                    Crashlytics.log("Midume method success crash " + e);
                }
            }

            @Override
            public void onFail() {
                progressDialog.dismiss();
                Toast.makeText(getBaseContext(), "Compressing Fail", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onProgress(float percent) {
                progressDialog.setProgress((int) percent);
            }
        });
    }

    /**
     * Same flow as CompressVideoinLow, using the high preset.
     */
    public void CompressVideoinHigh(String input_video, final String output) {
        VideoCompress.compressVideoHigh(input_video, output, new VideoCompress.CompressListener() {
            @Override
            public void onStart() {
                progressDialog = new ProgressDialog(CompressorActivity.this);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                progressDialog.setTitle("Video Compressor Pro");
                progressDialog.setMessage("Compressing Please Wait");
                progressDialog.setMax(100);
                progressDialog.setCancelable(false);
                progressDialog.show();
                Toast.makeText(getBaseContext(), "Compressing Start", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess() {
                try {
                    progressDialog.dismiss();
                    Toast.makeText(getBaseContext(), "Compressing Done", Toast.LENGTH_SHORT).show();
                    final Intent scanFileIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    final File file = new File(output);
                    scanFileIntent.setData(Uri.fromFile(file));
                    sendBroadcast(scanFileIntent);
                    outputsoption = file;
                    ShowVideoOutputDetail(file);
                } catch (Exception e) {
                    // A crash in this success path is logged to Crashlytics under its own message.
                    Crashlytics.log("high method success crash " + e);
                }
            }

            @Override
            public void onFail() {
                progressDialog.dismiss();
                Toast.makeText(getBaseContext(), "Compressing Fail", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onProgress(float percent) {
                progressDialog.setProgress((int) percent);
            }
        });
    }

    /*Show detail of video*/
    private void ShowVideoDetail() {
        String Size = null;//video Size
        // Reads metadata straight from the input path. The retriever is released in the finally
        // block below, whichever way the parsing ends.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(str_video);
        String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        long duration = 0;
        File input_file = new File(str_video);
        // File.length returns 0 for a missing file, which formats as "0.00 Bytes".
        double bytes = input_file.length();
        double kilobytes = (bytes / 1024);
        double megabytes = (kilobytes / 1024);
        double gigabytes = (megabytes / 1024);
        double terabytes = (gigabytes / 1024);
        DecimalFormat dec = new DecimalFormat("0.00");
        // Picks the largest unit whose value is strictly greater than 1. For example, 5,242,880
        // bytes gives 5.0 MB and "5.00 MB", while exactly 1024 bytes gives kilobytes of 1.0, which
        // is not greater than 1, so it falls through to "1024.00 Bytes".
        if (terabytes > 1) {
            Size = dec.format(terabytes).concat(" TB");
        } else if (gigabytes > 1) {
            Size = dec.format(gigabytes).concat(" GB");
        } else if (megabytes > 1) {
            Size = dec.format(megabytes).concat(" MB");
        } else if (kilobytes > 1) {
            Size = dec.format(kilobytes).concat(" KB");
        } else {
            Size = dec.format(bytes).concat(" Bytes");
        }
        try {
            // extractMetadata returns null when a key is missing, and parsing null throws
            // NumberFormatException. In that case a toast appears and the input info is never
            // filled.
            duration = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            mWidth = Integer.parseInt(width);
            mHeight = Integer.parseInt(height);
        } catch (NumberFormatException e) {
            Toast.makeText(getBaseContext(), R.string.bad_video, Toast.LENGTH_SHORT).show();
            return;
        } finally {
            try {
                // release() declares IOException on newer SDKs.
                retriever.release();
            } catch (IOException e) {
            }
        }
        // Duration is given in milliseconds and shown in whole seconds. For example, 125000 ms
        // becomes 125 and is formatted as "02:05". The platform's short size and the Size string
        // computed above are both shown.
        mInputInfoView.setText(getString(R.string.video_info, width, height,
                DateUtils.formatElapsedTime(duration / 1000),
                Formatter.formatShortFileSize(this, input_file.length()) + " " + Size));
    }


    /*show detail of output video*/
    private void ShowVideoOutputDetail(File outputpath) {
        // This fills the output info after a successful compression. An output whose metadata
        // cannot be read or parsed is deleted, play and share forget it, and the output location
        // is hidden.
        String Size = null;//video Sizing
        try {
            // The outer try catches anything the alert path below throws, so no failure here
            // leaves the method.
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                // If setDataSource or any step other than number parsing throws, control jumps to
                // the catch that shows the alert and deletes the output.
                retriever.setDataSource(String.valueOf(outputpath));
                String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                long duration = 0;
                double bytes = outputpath.length();
                double kilobytes = (bytes / 1024);
                double megabytes = (kilobytes / 1024);
                double gigabytes = (megabytes / 1024);
                double terabytes = (gigabytes / 1024);
                DecimalFormat dec = new DecimalFormat("0.00");
                if (terabytes > 1) {
                    Size = dec.format(terabytes).concat(" TB");
                } else if (gigabytes > 1) {
                    Size = dec.format(gigabytes).concat(" GB");
                } else if (megabytes > 1) {
                    Size = dec.format(megabytes).concat(" MB");
                } else if (kilobytes > 1) {
                    Size = dec.format(kilobytes).concat(" KB");
                } else {
                    Size = dec.format(bytes).concat(" Bytes");
                }
                try {
                    duration = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                    mWidth = Integer.parseInt(width);
                    mHeight = Integer.parseInt(height);
                } catch (NumberFormatException e) {
                    // Missing or unparseable width, height or duration: release the retriever,
                    // delete the output file and forget it.
                    Crashlytics.log("Line no 507" + e);
                    retriever.release();
                    if (outputpath.exists()) {
                        if (outputpath.delete()) {
                            System.out.println("file Deleted :" + outputpath.getPath());
                        } else {
                            System.out.println("file not Deleted :" + outputpath.getPath());
                        }
                    }
                    // Clearing this makes the play and share buttons show their "Compress video
                    // to" toasts again.
                    outputsoption = null;
                    video_location.setVisibility(View.GONE);
                    return;
                }
                // Released here on the success path, because the parse-failure branch above
                // returns after its own release.
                retriever.release();
                // Unlike the input info, Size is appended after the formatted string rather than
                // passed into it.
                mOutputInfoView.setText(getString(R.string.video_info, width, height,
                        DateUtils.formatElapsedTime(duration / 1000),
                        Formatter.formatShortFileSize(this, outputpath.length())) + " " + Size);
                // Also re-enables play in case it was disabled elsewhere; nothing in this class
                // disables it.
                output_play.setEnabled(true);
                video_location.setText("Output:-\n" + outputpath);
                video_location.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                try {
                    // Any failure other than number parsing is reported to the user as the video's
                    // resolution already being too high, and the output file is deleted.
                    new AlertDialog.Builder(this)
                            .setTitle("Alert")
                            .setMessage("This video resolution is already high try with low or medium")
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .setNegativeButton(android.R.string.no, null)
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();

                    if (outputpath.exists()) {
                        if (outputpath.delete()) {
                            System.out.println("file Deleted :" + outputpath.getPath());
                        } else {
                            System.out.println("file not Deleted :" + outputpath.getPath());
                        }
                    }
                    outputsoption = null;
                    video_location.setVisibility(View.GONE);
                    // Released last on this path, after the dialog is shown and the file is
                    // handled.
                    retriever.release();
                    return;
                } catch (Exception es) {
                    // Reached if showing the alert or deleting the file throws; the exception is
                    // only logged.
                    Crashlytics.log("Show Detial" + es);
                }
            }

        } catch (Exception e) {
            Crashlytics.log("Show Detial" + e);
        }
    }

    //share Output Video
    public void shareVideo(final String Title, String videopath) {
        // Scans the file first so the callback receives a media content Uri. That Uri, rather than
        // a raw file path, is placed in the share intent.
        MediaScannerConnection.scanFile(CompressorActivity.this,
                new String[]{videopath}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setType("video/*");
                        // The same title is used for both the subject and the title. init passes
                        // "Share".
                        share.putExtra(Intent.EXTRA_SUBJECT, Title);
                        share.putExtra(Intent.EXTRA_TITLE, Title);
                        share.putExtra(Intent.EXTRA_STREAM, uri);
                        // Makes the chooser's target be cleared from this task when the task is
                        // reset.
                        share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                        startActivity(Intent.createChooser(share, "Share"));
                    }
                });
    }

    /*Resolution selection */
    private void onOutputOptions() {
        // The popup is anchored to the output options button. Each item stores the label that
        // VideoConvert matches.
        PopupMenu popup = new PopupMenu(CompressorActivity.this, mOutputOptionsButton);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.output_options, popup.getMenu());
        // Each recognised item sets Resolution and mirrors it in resolutiontext. Returning true
        // marks every click as handled, including an id that matches no case and so leaves
        // Resolution unchanged.
        popup.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.low:
                    Resolution = "Low";
                    resolutiontext.setText(Resolution);
                    break;
                case R.id.mediume:
                    Resolution = "Medium";
                    resolutiontext.setText(Resolution);
                    break;
                case R.id.high:
                    Resolution = "High";
                    resolutiontext.setText(Resolution);
                    break;
            }
            return true;
        });

        popup.show();
    }

    /*Show interstitial ad once loaded*/
    private void showInterstitial() {
        // Guards show, because the listener calls this from onAdLoaded and isLoaded confirms the
        // ad is ready.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }
    @Override
    public void onBackPressed() {
        // super finishes this activity, and the list screen is then started explicitly, so back
        // always leads to VideoListActivity.
        super.onBackPressed();
        Intent intent = new Intent(CompressorActivity.this, VideoListActivity.class);
        startActivity(intent);
    }

}//end class
