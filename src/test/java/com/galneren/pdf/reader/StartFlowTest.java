/*
 * Follows the start flow from the launcher screen to the main screen, covering storage-access
 * states, the all-files-access settings request and the splash hand-off. It also covers the
 * premium screen and PDFs handed in by other apps. Each test sets the device's access state with
 * TestSupport.setUpDevice before building any activity. Activities are not chained by the
 * framework here. Each one is built by hand from the intent the previous one started, which is
 * read off its shadow, so extras carry across exactly as sent. External PDFs arrive either as file
 * Uris or through OtherAppProvider, a provider that gives no path and forces the app to copy the
 * content.
 */
package com.galneren.pdf.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.facebook.mb.observer.MySubject;
import com.galneren.pdf.reader.model.PdfEntityModel;
import com.galneren.pdf.reader.ui.activity.GetStartActivity;
import com.galneren.pdf.reader.ui.activity.MainActivity;
import com.galneren.pdf.reader.ui.activity.PdfReaderActivity;
import com.galneren.pdf.reader.ui.activity.PremiumActivity;
import com.galneren.pdf.reader.ui.activity.SplashActivity;
import com.galneren.pdf.reader.ui.dialog.DialogRequestPermission;
import com.github.barteksc.pdfviewer.PDFView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    @Test
    public void launcherWithoutStorageAccessShowsAgreeButton() throws Exception {
        // false leaves the device without storage access, so the launcher must stay and offer the
        // agree button.
        TestSupport.setUpDevice(false);
        GetStartActivity activity = Robolectric.buildActivity(GetStartActivity.class).setup().get();
        View agree = activity.findViewById(R.id.button_agree);
        assertEquals(View.VISIBLE, agree.getVisibility());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void agreeAllowAndGrantStartsSplash() throws Exception {
        TestSupport.setUpDevice(false);
        GetStartActivity activity = Robolectric.buildActivity(GetStartActivity.class).setup().get();
        Intent settings = askForAccess(activity);
        // Access is granted before the settings result is delivered, so the launcher sees access
        // once it returns.
        TestSupport.setStorageAccess(true);
        shadowOf(activity).receiveResult(settings, Activity.RESULT_OK, null);
        assertEquals(SplashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deniedAccessOrDenyButtonKeepsDashboard() throws Exception {
        TestSupport.setUpDevice(false);
        GetStartActivity activity = Robolectric.buildActivity(GetStartActivity.class).setup().get();
        // After a cancelled settings result the launcher stays on its dashboard and can ask again.
        shadowOf(activity).receiveResult(askForAccess(activity), Activity.RESULT_CANCELED, null);
        activity.findViewById(R.id.button_agree).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Denying in the permission dialog closes it without starting anything.
        dialog.findViewById(R.id.tv_negative).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.button_agree).getVisibility());
    }

    @Test
    public void launcherWithStorageAccessGoesToSplash() throws Exception {
        TestSupport.setUpDevice(true);
        GetStartActivity activity = Robolectric.buildActivity(GetStartActivity.class).setup().get();
        // With access already granted the launcher skips its dashboard, forwards to the splash and
        // finishes.
        assertEquals(SplashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void splashWithoutAdOpensMain() throws Exception {
        TestSupport.setUpDevice(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash moves on later, so the test waits until it finishes before reading the
        // started intent.
        TestSupport.idleUntil(splash::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mainOpensPremiumWhosePlansBuyNothing() throws Exception {
        TestSupport.setUpDevice(true);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Main starts the premium screen on create, and again after recreate below.
        Intent premiumIntent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(PremiumActivity.class.getName(), premiumIntent.getComponent().getClassName());
        main.recreate();
        assertEquals(PremiumActivity.class.getName(), shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());

        PremiumActivity premium = Robolectric.buildActivity(PremiumActivity.class, premiumIntent).setup().get();
        // Card n maps to product id n in order. Each click is checked by the last line logged
        // under IAPUtils, which ends with a space and that id.
        String[] ids = {"free_trial", "one_month", "one_year"};
        int[] cards = {R.id.card_premium_1, R.id.card_premium_2, R.id.card_premium_3};
        for (int i = 0; i < 3; i++) {
            premium.findViewById(cards[i]).performClick();
            List<ShadowLog.LogItem> billing = ShadowLog.getLogsForTag("IAPUtils");
            assertTrue(billing.get(billing.size() - 1).msg.endsWith(" " + ids[i]));
        }
        // Tapping a plan does not close the screen, because no purchase completes in the test.
        assertFalse(premium.isFinishing());
        int[] labels = {R.id.tv_price_free, R.id.tv_price_1, R.id.tv_price_2};
        int[] texts = {R.string.price_free, R.string.price_one_month, R.string.price_one_year};
        for (int i = 0; i < 3; i++) {
            assertEquals(premium.getString(texts[i]), ((TextView) premium.findViewById(labels[i])).getText().toString());
        }
        // The purchase_success notice goes through the MySubject singleton, and the screen is
        // already finishing when notifyChange returns.
        MySubject.getInstance().notifyChange("purchase_success");
        assertTrue(premium.isFinishing());

        PremiumActivity again = Robolectric.buildActivity(PremiumActivity.class, premiumIntent).setup().get();
        again.findViewById(R.id.iv_close).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void pdfFileFromAnotherAppOpensInReader() throws Exception {
        TestSupport.setUpDevice(true);
        File pdf = TestSupport.writePdf(new File(Environment.getExternalStorageDirectory(), "Download/shared.pdf"), 3, null);
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(pdf), "application/pdf");
        // The manifest routes a PDF VIEW intent to the launcher, so external files follow the same
        // start flow.
        assertEquals(GetStartActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0).activityInfo.name);
        assertOpensInReader(view, pdf.getPath(), 3);
    }

    @Test
    public void pdfContentWithoutPathIsCopiedAndOpens() throws Exception {
        TestSupport.setUpDevice(true);
        TestSupport.writePdf(new File(RuntimeEnvironment.getApplication().getCacheDir(), "shared/doc.pdf"), 2, null);
        // Registers the provider under the authority used in the content Uri below.
        Robolectric.setupContentProvider(OtherAppProvider.class, "other.app.files");
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse("content://other.app.files/doc/7"), "application/pdf");
        // The copy is expected under files/temp and named after the provider's display name, not
        // after the Uri's last segment.
        File copy = new File(RuntimeEnvironment.getApplication().getFilesDir(), "temp/Report.pdf");
        assertOpensInReader(view, copy.getPath(), 2);
        assertTrue(copy.isFile());
    }

    private static Intent askForAccess(GetStartActivity activity) {
        activity.findViewById(R.id.button_agree).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The agree button must show the permission dialog, and its positive button must lead to
        // the all-files-access settings screen.
        assertTrue(dialog instanceof DialogRequestPermission && dialog.isShowing());
        dialog.findViewById(R.id.tv_positive).performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.getAction());
        return settings;
    }

    /** The VIEW intent goes launcher, splash, reader; the reader's PDFView loads the document. */
    private static void assertOpensInReader(Intent view, String path, int pages) throws Exception {
        GetStartActivity start = Robolectric.buildActivity(GetStartActivity.class, view).setup().get();
        Intent toSplash = shadowOf(start).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), toSplash.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, toSplash).setup().get();
        TestSupport.idleUntil(splash::isFinishing);
        Intent toReader = shadowOf(splash).getNextStartedActivity();
        assertEquals(PdfReaderActivity.class.getName(), toReader.getComponent().getClassName());
        // By the time the reader starts, the model's path is the one the reader will load. For
        // content Uris that is the local copy.
        assertEquals(path, ((PdfEntityModel) toReader.getSerializableExtra("SEND_FILE_PDF")).getPath());
        PdfReaderActivity reader = Robolectric.buildActivity(PdfReaderActivity.class, toReader).setup().get();
        PDFView pdfView = reader.findViewById(R.id.pdf_view);
        // A page count equal to the written number shows the reader loaded the file from that
        // path.
        TestSupport.idleUntil(() -> pdfView.getPageCount() == pages);
    }

    /** Another app's provider: serves a PDF's bytes and its display name, but no file path (_data). */
    public static class OtherAppProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return "application/pdf"; }
        /**
         * Ignores the projection and always returns one row with only the display name, so no
         * _data path can be read.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME});
            cursor.addRow(new Object[]{"Report.pdf"});
            return cursor;
        }
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Ignores the Uri and mode and always serves the same cached file read-only.
            return ParcelFileDescriptor.open(new File(getContext().getCacheDir(), "shared/doc.pdf"), ParcelFileDescriptor.MODE_READ_ONLY);
        }
        /**
         * Insert, delete and update do nothing, since the reader only reads.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }
}
