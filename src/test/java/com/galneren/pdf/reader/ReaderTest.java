/*
 * Drives the PDF reader screen end to end on a simulated device and checks what a user sees and
 * what gets stored. Each test writes a real PDF to Docs/book.pdf. It then takes that file's model
 * from the Files-tab listing, or a bare file Uri, and builds the activity with it. Most checks
 * first wait for the view's page count to reach the written number, which marks the load as done.
 * The store is read through LiveData and PdfRepository, and the options sheet is reached through
 * the toolbar menu. Printing goes through a shadow of PrintManager, so the print adapter can be
 * driven by hand.
 */
package com.galneren.pdf.reader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintJob;
import android.print.PrintManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;

import com.galneren.pdf.reader.database.PdfRepository;
import com.galneren.pdf.reader.model.PdfEntityModel;
import com.galneren.pdf.reader.ui.activity.PdfReaderActivity;
import com.galneren.pdf.reader.ui.dialog.DialogInputPage;
import com.galneren.pdf.reader.ui.dialog.DialogInputPassword;
import com.galneren.pdf.reader.utils.FilesUtils;
import com.github.barteksc.pdfviewer.PDFView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;
import java.util.function.Predicate;

@RunWith(RobolectricTestRunner.class)
public class ReaderTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Path of the PDF written by the latest writeFile call. Tests compare stored paths against it,
     * build file Uris from it, and delete it to make a print write fail.
     */
    private File file;

    @Before
    public void setUp() throws Exception {
        // true is the same flag the launcher tests in StartFlowTest use for a device that has
        // storage access, which the Files listing in writeFile needs.
        TestSupport.setUpDevice(true);
    }

    /** The Files tab's model of the only PDF on the device, as its rows hand it to the reader. */
    private PdfEntityModel writeFile(int pages, String password) throws Exception {
        // Every call writes the same path, so a later call in a test replaces the earlier file
        // instead of adding a second PDF.
        file = TestSupport.writePdf(new File(Environment.getExternalStorageDirectory(), "Docs/book.pdf"), pages, password);
        // Index 0 is only correct because this is the single PDF on external storage.
        return FilesUtils.getPdfFileList(app).get(0);
    }

    private ActivityController<PdfReaderActivity> open(PdfEntityModel model) {
        // The model travels as the SEND_FILE_PDF extra, which is the route from the Files tab. The
        // Uri-only route is covered by tests that call setData instead.
        Intent intent = new Intent(app, PdfReaderActivity.class).putExtra("SEND_FILE_PDF", model);
        // setup() runs create, start and resume, so the toolbar, the progress dialog and the
        // document load have all begun when it returns.
        return Robolectric.buildActivity(PdfReaderActivity.class, intent).setup();
    }

    /** Opens the file and waits for the document to load. */
    private PdfReaderActivity openLoaded(PdfEntityModel model, int pages) throws Exception {
        PdfReaderActivity activity = open(model).get();
        // A page count equal to the written number means the document finished loading. A count of
        // 0 means nothing is loaded yet.
        TestSupport.idleUntil(() -> pdfView(activity).getPageCount() == pages);
        return activity;
    }

    private static PDFView pdfView(PdfReaderActivity activity) {
        return activity.findViewById(R.id.pdf_view);
    }

    /** Waits until the store's list satisfies the condition and returns it. */
    private static List<PdfEntityModel> await(LiveData<List<PdfEntityModel>> data, Predicate<List<PdfEntityModel>> condition)
            throws Exception {
        // A one-element array holds the latest emission, because the observer lambda cannot assign
        // to a local variable.
        Object[] latest = new Object[1];
        // observeForever needs no lifecycle owner, so emissions arrive while only the main looper
        // is idled.
        data.observeForever(list -> latest[0] = list);
        TestSupport.idleUntil(() -> latest[0] != null && condition.test((List<PdfEntityModel>) latest[0]));
        return (List<PdfEntityModel>) latest[0];
    }

    private static void menu(PdfReaderActivity activity, int id) {
        // Idling first lets the toolbar finish any posted menu setup before the item is triggered.
        shadowOf(Looper.getMainLooper()).idle();
        ((Toolbar) activity.findViewById(R.id.toolbar_main)).getMenu().performIdentifierAction(id, 0);
        // Idling again runs whatever the menu action posted, such as showing the options sheet, so
        // callers can read the result right away.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the options sheet and returns its dialog. */
    private static Dialog sheet(PdfReaderActivity activity) {
        menu(activity, R.id.item_more);
        // Works only because the sheet is the most recent dialog shown once menu returns.
        return ShadowDialog.getLatestDialog();
    }

    private static void type(Dialog dialog, String text) {
        ((TextView) dialog.findViewById(R.id.edt_input_name)).setText(text);
        TestSupport.click(dialog.findViewById(R.id.tv_positive));
    }

    private static boolean nightMode(PDFView view) throws Exception {
        // Reads the view's private nightMode field by reflection. If the field is renamed,
        // getDeclaredField throws NoSuchFieldException and every test using it fails.
        Field field = PDFView.class.getDeclaredField("nightMode");
        field.setAccessible(true);
        return field.getBoolean(view);
    }

    @Test
    public void openLoadsRecordsRecentAndResumesLastPage() throws Exception {
        // Taken in seconds, because the assertions below treat getUpdateAt as epoch seconds.
        long before = System.currentTimeMillis() / 1000;
        ActivityController<PdfReaderActivity> controller = open(writeFile(5, null));
        PdfReaderActivity activity = controller.get();
        // Read straight after setup, while the loading dialog is still the latest one shown.
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        TestSupport.idleUntil(() -> pdfView(activity).getPageCount() == 5);
        assertFalse(progress.isShowing());
        assertEquals("book.pdf", ((Toolbar) activity.findViewById(R.id.toolbar_main)).getTitle().toString());
        // Opening the file alone records it as the single most recent entry, with an update time
        // between before and now.
        PdfEntityModel stored = await(PdfRepository.getInstance(app).getRecentPDF(1), l -> l.size() == 1).get(0);
        assertEquals(file.getPath(), stored.getPath());
        assertTrue(stored.getUpdateAt() >= before && stored.getUpdateAt() <= System.currentTimeMillis() / 1000);

        // Pages are zero-based here, so 3 is the fourth page.
        pdfView(activity).jumpTo(3);
        // The page is saved only on the way through pause, stop and destroy. The await below
        // therefore waits for the stored page to change from its value at open to 3.
        controller.pause().stop().destroy();
        stored = await(PdfRepository.getInstance(app).getRecentPDF(1), l -> l.get(0).getPage() == 3).get(0);
        // Reopening from the stored model, not the Files listing, must restore page 3.
        assertEquals(3, pdfView(openLoaded(stored, 5)).getCurrentPage());
    }

    @Test
    public void passwordPromptLoadsWithRightPasswordToastsWrongOneAndCancelCloses() throws Exception {
        PdfEntityModel model = writeFile(2, "secret");
        PdfReaderActivity right = open(model).get();
        // The password dialog appears only after a load attempt finds the file protected, so it
        // has to be waited for.
        TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof DialogInputPassword);
        type(ShadowDialog.getLatestDialog(), "secret");
        TestSupport.idleUntil(() -> pdfView(right).getPageCount() == 2);

        PdfReaderActivity wrong = open(model).get();
        TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof DialogInputPassword);
        type(ShadowDialog.getLatestDialog(), "guess");
        // The toast comes after the failed load, so the test waits for it before checking its
        // text.
        TestSupport.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("password"));
        // A wrong password leaves the view empty and the activity open, with no automatic retry.
        assertEquals(0, pdfView(wrong).getPageCount());

        PdfReaderActivity cancelled = open(model).get();
        TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof DialogInputPassword);
        // Cancelling the password prompt finishes the whole reader, unlike cancelling the page
        // dialog.
        TestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_negative));
        assertTrue(cancelled.isFinishing());
    }

    @Test
    public void passwordOnUriOnlyRouteLoadsThroughTheUriLoader() throws Exception {
        writeFile(2, "secret");
        // No SEND_FILE_PDF extra, only data, which is how another app hands the file in.
        Intent fromApp = new Intent(app, PdfReaderActivity.class).setData(Uri.fromFile(file));
        PdfReaderActivity activity = Robolectric.buildActivity(PdfReaderActivity.class, fromApp).setup().get();
        TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof DialogInputPassword);
        type(ShadowDialog.getLatestDialog(), "secret");
        TestSupport.idleUntil(() -> pdfView(activity).getPageCount() == 2);
    }

    @Test
    public void optionsSheetShowsFileAndTogglesFavourite() throws Exception {
        PdfEntityModel model = writeFile(3, null);
        PdfReaderActivity activity = openLoaded(model, 3);
        Dialog sheet = sheet(activity);
        assertEquals("book.pdf", ((TextView) sheet.findViewById(R.id.tv_title_open_pdf)).getText().toString());
        // The sheet joins the model's own date and size strings with three spaces, a bar and three
        // spaces.
        assertEquals(model.getDateString() + "   |   " + model.getSizeString(),
                ((TextView) sheet.findViewById(R.id.tv_date_size_open_pdf)).getText().toString());
        assertEquals("Add to favourite", ((TextView) sheet.findViewById(R.id.tv_fav_open_pdf)).getText().toString());
        TestSupport.click(sheet.findViewById(R.id.tv_fav_open_pdf));
        assertEquals("PDF Was added to favorite", ShadowToast.getTextOfLatestToast());
        // The same LiveData is kept so that the second await sees the list drop from one entry to
        // empty.
        LiveData<List<PdfEntityModel>> favourites = PdfRepository.getInstance(app).getFavoritePDF(1);
        await(favourites, l -> l.size() == 1);

        sheet = sheet(activity);
        assertEquals("Remove favourite", ((TextView) sheet.findViewById(R.id.tv_fav_open_pdf)).getText().toString());
        TestSupport.click(sheet.findViewById(R.id.tv_fav_open_pdf));
        assertEquals("PDF Was remove to favorite", ShadowToast.getTextOfLatestToast());
        await(favourites, List::isEmpty);
    }

    @Test
    public void readingFromFilesTabKeepsStoredFavourite() throws Exception {
        PdfEntityModel favourite = writeFile(3, null);
        // The stored copy is a favourite, while the model opened below is a fresh one taken from
        // the file listing.
        favourite.setFavorite(1);
        PdfRepository store = PdfRepository.getInstance(app);
        store.insertPdfFile(favourite);
        ActivityController<PdfReaderActivity> controller = open(FilesUtils.getPdfFileList(app).get(0));
        // Recording the file as recent on open must keep the stored favourite flag instead of
        // overwriting it with the listing model's value.
        assertEquals(1, await(store.getRecentPDF(1), l -> l.size() == 1).get(0).getFavorite());
        TestSupport.idleUntil(() -> pdfView(controller.get()).getPageCount() == 3);
        pdfView(controller.get()).jumpTo(2);
        controller.pause().stop().destroy();
        // Saving the page on destroy must also leave the flag at 1.
        assertEquals(1, await(store.getRecentPDF(1), l -> l.get(0).getPage() == 2).get(0).getFavorite());
    }

    @Test
    public void goToPageJumpsIgnoresTextAndCancelClosesOnlyTheDialog() throws Exception {
        PdfReaderActivity activity = openLoaded(writeFile(5, null), 5);
        TestSupport.click(sheet(activity).findViewById(R.id.tv_go_to_page_open_pdf));
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogInputPage);
        // The user types a one-based page number, so "4" lands on zero-based page 3.
        type(ShadowDialog.getLatestDialog(), "4");
        TestSupport.idleUntil(() -> pdfView(activity).getCurrentPage() == 3);

        TestSupport.click(sheet(activity).findViewById(R.id.tv_go_to_page_open_pdf));
        // Text that is not a number is dropped without moving the page, and the check right after
        // the click shows no jump happened.
        type(ShadowDialog.getLatestDialog(), "four");
        assertEquals(3, pdfView(activity).getCurrentPage());

        TestSupport.click(sheet(activity).findViewById(R.id.tv_go_to_page_open_pdf));
        Dialog page = ShadowDialog.getLatestDialog();
        // Unlike the password prompt, cancelling here closes only the dialog and leaves the
        // activity and its page as they were.
        TestSupport.click(page.findViewById(R.id.tv_negative));
        assertFalse(page.isShowing());
        assertFalse(activity.isFinishing());
        assertEquals(3, pdfView(activity).getCurrentPage());
    }

    @Test
    public void nightModeAndScrollingReloadTheDocument() throws Exception {
        PdfReaderActivity activity = openLoaded(writeFile(3, null), 3);
        // Both night-mode switches reload the document, so each assertion waits for the page count
        // again before reading the view.
        TestSupport.click(sheet(activity).findViewById(R.id.switch_night_mode));
        TestSupport.idleUntil(() -> pdfView(activity).getPageCount() == 3);
        assertTrue(nightMode(pdfView(activity)));
        TestSupport.click(sheet(activity).findViewById(R.id.tv_day_night_mode_open_pdf));
        TestSupport.idleUntil(() -> pdfView(activity).getPageCount() == 3);
        assertFalse(nightMode(pdfView(activity)));

        // Page-by-page mode turns swiping horizontal, and continuous mode turns it back to
        // vertical, each after a reload.
        TestSupport.click(sheet(activity).findViewById(R.id.tv_page_by_page));
        TestSupport.idleUntil(() -> pdfView(activity).getPageCount() == 3);
        assertFalse(pdfView(activity).isSwipeVertical());
        TestSupport.click(sheet(activity).findViewById(R.id.tv_cont_pages));
        TestSupport.idleUntil(() -> pdfView(activity).getPageCount() == 3);
        assertTrue(pdfView(activity).isSwipeVertical());
    }

    /** Stands in for the device's print spooler: keeps the job handed to PrintManager. */
    @Implements(PrintManager.class)
    public static class PrintSpooler {
        /**
         * Static, so the adapter outlives the activity and the test can drive it directly. It is
         * reset before each use so an adapter from an earlier test cannot satisfy the checks.
         */
        static PrintDocumentAdapter adapter;

        @Implementation
        protected PrintJob print(String name, PrintDocumentAdapter documentAdapter, PrintAttributes attributes) {
            adapter = documentAdapter;
            // The job returned to the caller is always null.
            return null;
        }
    }

    @Test
    @Config(shadows = PrintSpooler.class)
    public void printWritesTheFileUnchangedAndReportsAFailedRead() throws Exception {
        PdfReaderActivity activity = openLoaded(writeFile(3, null), 3);
        PrintSpooler.adapter = null;
        TestSupport.click(sheet(activity).findViewById(R.id.tv_print_open_pdf));
        PrintDocumentInfo[] info = new PrintDocumentInfo[1];
        // Null old and new attributes are enough for this layout. The result is read right after
        // onLayout returns, so the callback must be called before onLayout returns.
        PrintSpooler.adapter.onLayout(null, null, new CancellationSignal(), new PrintDocumentAdapter.LayoutResultCallback() {
            @Override
            public void onLayoutFinished(PrintDocumentInfo result, boolean changed) {
                info[0] = result;
            }
        }, new Bundle());
        assertEquals("book.pdf", info[0].getName());
        // The document is reported as a named document of type CONTENT_TYPE_DOCUMENT, with no page
        // count checked.
        assertEquals(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT, info[0].getContentType());

        File out = new File(app.getCacheDir(), "printed.pdf");
        PageRange[][] written = new PageRange[1][];
        ParcelFileDescriptor destination = ParcelFileDescriptor.open(out,
                ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_READ_WRITE);
        PrintSpooler.adapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, destination, new CancellationSignal(),
                new PrintDocumentAdapter.WriteResultCallback() {
                    @Override
                    public void onWriteFinished(PageRange[] pages) {
                        written[0] = pages;
                    }
                });
        assertArrayEquals(new PageRange[]{PageRange.ALL_PAGES}, written[0]);
        // The printed output is the source file byte for byte, so no rendering or re-encoding
        // takes place.
        assertArrayEquals(Files.readAllBytes(file.toPath()), Files.readAllBytes(out.toPath()));

        // Deleting the source makes the next write fail to read it, on the same adapter.
        assertTrue(file.delete());
        String[] failure = new String[1];
        PrintSpooler.adapter.onWrite(new PageRange[]{PageRange.ALL_PAGES},
                ParcelFileDescriptor.open(out, ParcelFileDescriptor.MODE_READ_WRITE), new CancellationSignal(),
                new PrintDocumentAdapter.WriteResultCallback() {
                    @Override
                    public void onWriteFailed(CharSequence error) {
                        failure[0] = String.valueOf(error);
                    }
                });
        // The failure message names the file, here book.pdf.
        assertTrue(failure[0], failure[0].contains("book.pdf"));
    }

    @Test
    public void shareSendsFileProviderUriAndIsHiddenWithoutModel() throws Exception {
        PdfReaderActivity activity = openLoaded(writeFile(1, null), 1);
        menu(activity, R.id.item_share);
        // Sharing starts a chooser that wraps an ACTION_SEND of type application/pdf.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("application/pdf", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is a content Uri served by the app's FileProvider authority under its
        // external root, not a file Uri.
        assertEquals("content://com.galneren.pdf.reader.fileprovider/external/Docs/book.pdf", uri.toString());

        // Opening from a bare Uri gives the activity no model.
        Intent fromApp = new Intent(app, PdfReaderActivity.class).setData(Uri.fromFile(file));
        PdfReaderActivity withoutModel = Robolectric.buildActivity(PdfReaderActivity.class, fromApp).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Toolbar toolbar = withoutModel.findViewById(R.id.toolbar_main);
        // Without a model the share item is hidden, while the options item stays available.
        assertFalse(toolbar.getMenu().findItem(R.id.item_share).isVisible());
        assertTrue(toolbar.getMenu().findItem(R.id.item_more).isVisible());
    }
}
