/*
 * Displays one PDF, loaded either from the intent's data URI or from the file path of a
 * PdfEntityModel passed as the "SEND_FILE_PDF" extra, and keeps that record's recent, favourite
 * and last-page fields saved through PDFViewModel. Every load goes through one of four builder
 * chains on the binding's PDF view (path or URI, with or without password), chosen by whether the
 * intent carries data. A load that fails without a password opens the password dialog, whose
 * confirm button stores the password and reloads. Night mode and horizontal scrolling are fields
 * read only when a load starts, so the options sheet reloads the document after changing either.
 * The options sheet also toggles favourite, jumps to a page and prints by copying the file's
 * bytes, while the toolbar menu shares the file through a FileProvider URI.
 */
package com.galneren.pdf.reader.ui.activity;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProviders;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.galneren.pdf.reader.R;
import com.galneren.pdf.reader.base.BaseActivity;
import com.galneren.pdf.reader.base.BaseDialog;
import com.galneren.pdf.reader.databinding.ActivityPdfBinding;
import com.galneren.pdf.reader.model.PdfEntityModel;
import com.galneren.pdf.reader.ui.dialog.DialogInputPage;
import com.galneren.pdf.reader.ui.dialog.DialogInputPassword;
import com.galneren.pdf.reader.ui.dialog.ItemOptionPDFBottomSheetDialogJava;
import com.galneren.pdf.reader.ui.mview.PDFViewModel;
import com.safedk.android.utils.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class PdfReaderActivity extends BaseActivity<ActivityPdfBinding> {
    static final String TAG = "PdfReaderActivity";
    /**
     * Shown when each load starts and dismissed by that load's completion or error listener.
     */
    private ProgressDialog dialogProgressBar;
    /**
     * False by default, giving vertical scrolling; when true it turns on page fling, horizontal
     * swipe, auto spacing and page snap together at the next load.
     */
    private boolean isHorizontalScroll;
    /**
     * Null when no "SEND_FILE_PDF" extra is present; the URI loaders then open at page 0, and the
     * share menu item is hidden.
     */
    private PdfEntityModel pdfEntityModel = null;
    private PDFViewModel mViewModel;
    /**
     * Seeded from the record's favourite value, where 1 means favourite, and flipped by the
     * options sheet.
     */
    private boolean isFavorite;
    private boolean isNightMode;
    /**
     * Starts empty and is replaced only by the text confirmed in the password dialog; night-mode
     * and scroll reloads check it to pick the with-password loaders.
     */
    private String password = "";
    /**
     * Created once in onCreate and reused, so each password prompt replaces its listener rather
     * than building a new dialog.
     */
    private DialogInputPassword dialogInputPass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The progress dialog must exist before readDocumentNoPass below, which shows it.
        dialogProgressBar = new ProgressDialog(this);
        dialogProgressBar.setMessage("Loading pdf file.");
        // Deserialized from the intent; changes made to it in this class are persisted by the view
        // model saves.
        pdfEntityModel = (PdfEntityModel) getIntent().getSerializableExtra("SEND_FILE_PDF");
        // Built before saveRecentData, which saves through it.
        mViewModel = ViewModelProviders.of(this, new PDFViewModel.PDFFactory(getApplication())).get(PDFViewModel.class);
        dialogInputPass = new DialogInputPassword(this);
        if (pdfEntityModel != null) {
            this.isFavorite = pdfEntityModel.getFavorite() == 1;
            saveRecentData();

            Log.e(TAG, "onCreate:1 " + pdfEntityModel.getName() + "  " + pdfEntityModel.getPath() + "   " + getIntent().getData());

        }
        // The first attempt never uses a password; a failure leads into the password dialog.
        readDocumentNoPass();
        setTitle();
    }

    /**
     * Binds the toolbar as the action bar with an up button and, when a record exists, sets its
     * name as the title, bolded over its whole length.
     */
    private void setTitle() {
        setSupportActionBar(binding.toolbarMain);
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setDisplayShowTitleEnabled(true);
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        supportActionBar.setHomeButtonEnabled(true);
        supportActionBar.setDisplayShowHomeEnabled(true);

        if (pdfEntityModel != null) {
            SpannableStringBuilder ssb = new SpannableStringBuilder(pdfEntityModel.getName());
            ssb.setSpan(new StyleSpan(Typeface.BOLD), 0, pdfEntityModel.getName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            supportActionBar.setTitle(ssb);
        }
    }


    /**
     * Chooses the URI or file-path password loader by whether the intent carries data, the same
     * test as readDocumentNoPass, so a reload stays on the same source.
     */
    private void readDocumentWithPass() {
        if (getIntent().getData() != null) {
            readDocumentUriWithPass();
        } else {
            readDocumentPathWithPass();
        }
    }

    private void readDocumentNoPass() {
        if (getIntent().getData() != null) {
            readDocumentUriNoPass();
        } else {
            readDocumentPathNoPass();

        }

    }

    /**
     * Loads the record's file with both-dimension page fitting; any load error, not only a
     * password error, dismisses the progress dialog and asks for a password.
     */
    private void readDocumentPathNoPass() {
        Log.e(TAG, "readDocumentPathNoPass: ");
        dialogProgressBar.show();
        try {
            binding.pdfView.fromFile(new File(pdfEntityModel.getPath()))
                    .nightMode(isNightMode)
                    .defaultPage((int) pdfEntityModel.getPage())
                    .enableSwipe(true)
                    .enableDoubletap(true)
                    .enableAntialiasing(true)
                    .enableAnnotationRendering(true)
                    .pageFling(isHorizontalScroll)
                    .swipeHorizontal(isHorizontalScroll)
                    .spacing(1)
                    .autoSpacing(isHorizontalScroll)
                    .fitEachPage(true)
                    .pageFitPolicy(FitPolicy.BOTH)
                    .pageSnap(isHorizontalScroll)
                    .onLoad(new OnLoadCompleteListener() {
                        @Override
                        public void loadComplete(int nbPages) {
                            dialogProgressBar.dismiss();
                            Log.e(TAG, "loadComplete: ");
                        }
                    })
                    .onError(new OnErrorListener() {
                        @Override
                        public void onError(Throwable t) {
                            Log.e(TAG, "onError: " + t.toString());
                            dialogProgressBar.dismiss();

                            showDialogPassword();
                        }
                    })
                    .onPageChange(new OnPageChangeListener() {
                        @Override
                        public void onPageChanged(int page, int pageCount) {
                        }
                    })
                    .load();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Same settings as the no-password path loader plus the stored password, except that pages fit
     * by width and a failure shows the error message as a toast instead of prompting again.
     */
    private void readDocumentPathWithPass() {
        Log.e(TAG, "readDocumentPathWithPass: ");
        dialogProgressBar.show();
        binding.pdfView.fromFile(new File(pdfEntityModel.getPath()))
                .nightMode(isNightMode)
                .defaultPage((int) pdfEntityModel.getPage())
                .enableSwipe(true)
                .enableDoubletap(true)
                .enableAntialiasing(true)
                .enableAnnotationRendering(true)
                .pageFling(isHorizontalScroll)
                .swipeHorizontal(isHorizontalScroll)
                .spacing(1)
                .autoSpacing(isHorizontalScroll)
                .fitEachPage(true)
                .pageFitPolicy(FitPolicy.WIDTH)
                .pageSnap(isHorizontalScroll)
                .password(password)
                .onError(new OnErrorListener() {
                    @Override
                    public void onError(Throwable t) {
                        dialogProgressBar.dismiss();
                        Toast.makeText(PdfReaderActivity.this, t.getMessage(), Toast.LENGTH_LONG).show();
                    }
                })
                .onLoad(new OnLoadCompleteListener() {
                    @Override
                    public void loadComplete(int nbPages) {
                        dialogProgressBar.dismiss();
                        Log.e(TAG, "loadComplete: ");
                    }
                })
                .onPageChange(new OnPageChangeListener() {
                    @Override
                    public void onPageChanged(int page, int pageCount) {

                    }
                })
                .load();
    }

    /**
     * Loads the intent's URI, which needs no record: without one it opens at page 0; a failure
     * dismisses the progress dialog and prompts for a password.
     */
    private void readDocumentUriNoPass() {
        Log.e(TAG, "readDocumentUriNoPass: ");
        dialogProgressBar.show();
        try {
            binding.pdfView.fromUri(getIntent().getData())
                    .nightMode(isNightMode)
                    .defaultPage(pdfEntityModel == null ? 0 : (int) pdfEntityModel.getPage())
                    .enableSwipe(true)
                    .enableDoubletap(true)
                    .enableAntialiasing(true)
                    .enableAnnotationRendering(true)
                    .pageFling(isHorizontalScroll)
                    .swipeHorizontal(isHorizontalScroll)
                    .spacing(1)
                    .autoSpacing(isHorizontalScroll)
                    .fitEachPage(true)
                    .pageFitPolicy(FitPolicy.BOTH)
                    .pageSnap(isHorizontalScroll)
                    .onLoad(new OnLoadCompleteListener() {
                        @Override
                        public void loadComplete(int nbPages) {
                            dialogProgressBar.dismiss();
                        }
                    })
                    .onError(new OnErrorListener() {
                        @Override
                        public void onError(Throwable t) {
                            dialogProgressBar.dismiss();
                            showDialogPassword();
                        }
                    })
                    .load();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Retries the URI with the stored password; failing again reopens the password dialog, so the
     * user can retry until it loads or cancel, which finishes the activity.
     */
    private void readDocumentUriWithPass() {
        Log.e(TAG, "readDocumentUriWithPass: ");
        dialogProgressBar.show();
        try {
            binding.pdfView.fromUri(getIntent().getData())
                    .nightMode(isNightMode)
                    .defaultPage(pdfEntityModel == null ? 0 : (int) pdfEntityModel.getPage())
                    .enableSwipe(true)
                    .enableDoubletap(true)
                    .enableAntialiasing(true)
                    .enableAnnotationRendering(true)
                    .pageFling(isHorizontalScroll)
                    .swipeHorizontal(isHorizontalScroll)
                    .spacing(1)
                    .autoSpacing(isHorizontalScroll)
                    .password(password)
                    .fitEachPage(true)
                    .pageFitPolicy(FitPolicy.BOTH)
                    .pageSnap(isHorizontalScroll)
                    .onLoad(new OnLoadCompleteListener() {
                        @Override
                        public void loadComplete(int nbPages) {
                            dialogProgressBar.dismiss();
                        }
                    })
                    .onError(new OnErrorListener() {
                        @Override
                        public void onError(Throwable t) {
                            dialogProgressBar.dismiss();
                            showDialogPassword();
                        }
                    }).load();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    protected ActivityPdfBinding getViewBinding() {
        return ActivityPdfBinding.inflate(LayoutInflater.from(this));
    }


    /**
     * Shows the shared password dialog and then sets its listener: cancel closes the reader,
     * confirm stores the input as text and reloads with it.
     */
    private void showDialogPassword() {

        dialogInputPass.show();
        dialogInputPass.setListener(new BaseDialog.OnClickButtonListener() {
            @Override
            public void negativeOnClick() {
                finish();
            }

            @Override
            public void positiveOnClick(Object data) {
                password = String.valueOf(data);
                readDocumentWithPass();
            }
        });
    }


    /**
     * Marks the record recent and stamps updateAt in whole seconds, e.g. 5,250 ms since the epoch
     * becomes 5, before saving or updating it.
     */
    private void saveRecentData() {
        if (pdfEntityModel != null) {
            pdfEntityModel.setRecent(1);
            pdfEntityModel.setUpdateAt(System.currentTimeMillis() / 1000);
            mViewModel.saveOrUpdateFile(pdfEntityModel);
        }
    }

    /**
     * Opens the options sheet with the current page and view flags; its callbacks change this
     * activity's fields and then reload or save.
     */
    private void showBottomSheetDialog() {
        new ItemOptionPDFBottomSheetDialogJava(pdfEntityModel, binding.pdfView.getCurrentPage(),isNightMode,isHorizontalScroll, new ItemOptionPDFBottomSheetDialogJava.OnDialogSelectCallBack() {
            @Override
            public void onFavourite() {
                // Toggles favourite; both branches also mark the record recent and refresh
                // updateAt, and one save after the branch persists either result.
                if (!isFavorite) {
                    isFavorite = true;
                    pdfEntityModel.setFavorite(1);
                    pdfEntityModel.setRecent(1);
                    pdfEntityModel.setUpdateAt(System.currentTimeMillis() / 1000);
                    Toast.makeText(PdfReaderActivity.this, "PDF Was added to favorite", Toast.LENGTH_SHORT).show();

                } else {
                    isFavorite = false;
                    pdfEntityModel.setFavorite(0);
                    pdfEntityModel.setRecent(1);
                    pdfEntityModel.setUpdateAt(System.currentTimeMillis() / 1000);
                    Toast.makeText(PdfReaderActivity.this, "PDF Was remove to favorite", Toast.LENGTH_SHORT).show();

                }
                mViewModel.saveFile(pdfEntityModel);

            }

            @Override
            public void onJumpToPage() {
                DialogInputPage dialogInputPage = new DialogInputPage(PdfReaderActivity.this);
                dialogInputPage.setListener(new BaseDialog.OnClickButtonListener() {
                    @Override
                    public void negativeOnClick() {
                    }

                    @Override
                    public void positiveOnClick(Object data) {

                        try {
                            // The dialog input counts pages from 1 while the view counts from 0,
                            // so "5" jumps to index 4; text that is not an integer is caught and
                            // ignored.
                            binding.pdfView.jumpTo(Integer.valueOf(String.valueOf(data)) - 1);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                });
                dialogInputPage.show();
            }

            @Override
            public void onNightMode(Boolean nightMode) {
                // The view applies night mode only when a document is built, so the document
                // reloads with the loader family that matches whether a password has been entered.
                isNightMode = nightMode;
                if (password.equals("")) {
                    readDocumentNoPass();
                } else {
                    readDocumentWithPass();
                }
            }

            @Override
            public void onPrint() {
                PrintManager printManager = (PrintManager) getSystemService(PRINT_SERVICE);
                printManager.print(getString(R.string.app_name) + " Document", new PrintDocumentAdapter() {
                    @Override
                    public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle extras) {
                        // Layout needs no page measuring because the file is already a PDF; it
                        // reports the file's name as a document and marks the layout as changed.
                        if (cancellationSignal.isCanceled()) {
                            callback.onLayoutCancelled();
                        } else {
                            PrintDocumentInfo info = new PrintDocumentInfo.Builder(pdfEntityModel.getName()).setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).build();
                            callback.onLayoutFinished(info, true);
                        }
                    }

                    @Override
                    public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal, WriteResultCallback callback) {
                        InputStream input = null;
                        OutputStream output = null;
                        try {
                            input = new FileInputStream(pdfEntityModel.getPath());
                            output = new FileOutputStream(destination.getFileDescriptor());

                            byte[] buf = new byte[1024];
                            int bytesRead;

                            while ((bytesRead = input.read(buf)) > 0) {
                                output.write(buf, 0, bytesRead);
                            }

                            callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
                        } catch (Exception ee) {
                            ee.printStackTrace();
                            // Any failure is passed back to the print framework with the exception
                            // message.
                            callback.onWriteFailed(ee.getMessage());
                        } finally {
                            // Both streams are closed whether or not the copy succeeded; a close
                            // error is only printed.
                            try {
                                if (input != null) input.close();
                                if (output != null) output.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, null);
            }

            @Override
            public void onEnableScrollHorPageViewer(Boolean isEnable) {
                // Same reload rule as night mode, because scroll direction, fling, snap and auto
                // spacing are all set at load time.
                isHorizontalScroll = isEnable;

                if (password.equals("")) {
                    readDocumentNoPass();
                } else {
                    readDocumentWithPass();
                }
            }
        }).show(getSupportFragmentManager(), "");
    }

    @Override
    protected void onDestroy() {
        // Saves the page shown at teardown so the next open starts there through defaultPage;
        // nothing is saved for a URI opened without a record.
        if (pdfEntityModel != null){
            pdfEntityModel.setPage(binding.pdfView.getCurrentPage());
            mViewModel.saveOrUpdateFile(pdfEntityModel);
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_pdf, menu);
        MenuItem itemShare = menu.findItem(R.id.item_share);
        // Without a record there is no file to share, so the share item is hidden.
        if (pdfEntityModel == null) itemShare.setVisible(false);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.item_share:
                // Sharing also requires a non-empty path.
                if (pdfEntityModel != null && !pdfEntityModel.getPath().isEmpty()) shareFiles();
                break;
            case R.id.item_more:
                showBottomSheetDialog();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a URI other apps can read for the record's file; the FileProvider authority is the
     * package name plus ".fileprovider", which has to match the provider the app declares or
     * getUriForFile throws.
     */
    private void shareFiles() {
        Uri shareUri = null;

        Uri fileUri = Uri.fromFile(pdfEntityModel.getFile());

        if (ContentResolver.SCHEME_CONTENT.equals(fileUri.getScheme())) {
            shareUri = new Uri.Builder().path(fileUri.getPath()).authority(fileUri.getAuthority()).scheme(ContentResolver.SCHEME_CONTENT).build();
        } else {
            shareUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", pdfEntityModel.getFile());
        }

        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        // The MIME type and stream extra tell the chooser's targets what is sent; an exception
        // while starting the chooser is printed and ignored.
        shareIntent.setType("application/pdf");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, pdfEntityModel.getFile().getName().replace(".pdf", "mypdf"));
        shareIntent.putExtra(Intent.EXTRA_STREAM, shareUri);

        try {
            safedkStartActivity(this, Intent.createChooser(shareIntent, "Share PDF"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // SafeDK hook: logs the call and skips null intents before starting the activity
    public static void safedkStartActivity(PdfReaderActivity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/galneren/pdf/reader/ui/activity/PdfReaderActivity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
