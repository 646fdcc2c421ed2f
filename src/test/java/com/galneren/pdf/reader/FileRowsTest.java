/*
 * Drives the rows of MainActivity's three tabs through real taps, popup menus and dialogs, against
 * PDFs written under the Docs folder of external storage and records put into PdfRepository
 * beforehand. Each test starts MainActivity, waits for the tab it needs, picks a menu item from
 * the row's popup, confirms the dialog, and then checks the file on disk, the store-backed tabs
 * and the toast. The helpers wait on the main looper instead of sleeping, so every step runs after
 * the work it triggered.
 */
package com.galneren.pdf.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galneren.pdf.reader.database.PdfRepository;
import com.galneren.pdf.reader.model.PdfEntityModel;
import com.galneren.pdf.reader.ui.activity.MainActivity;
import com.galneren.pdf.reader.ui.activity.PdfReaderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FileRowsTest {
    private File dir;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.setUpDevice(true);
        // All test files go in this folder under external storage, so row names and paths can be
        // built from it.
        dir = new File(Environment.getExternalStorageDirectory(), "Docs");
    }

    /** Puts a record for the file into the store as read lately and/or favourite. */
    private PdfEntityModel record(File file, int recent, int favorite) {
        // Size and date come from the file on disk, matching the fields FilesUtils fills from a
        // File.
        PdfEntityModel model = new PdfEntityModel();
        model.setPath(file.getPath());
        model.setName(file.getName());
        model.setSize(file.length());
        model.setDate(file.lastModified());
        model.setRecent(recent);
        model.setFavorite(favorite);
        // Every record gets the same updateAt of 1, and no test here checks Recent with more than
        // one row, so no test depends on that tab's order.
        model.setUpdateAt(1);
        // Records go in before startMain, so the tabs find them when they first load.
        PdfRepository.getInstance(RuntimeEnvironment.getApplication()).insertPdfFile(model);
        return model;
    }

    private void startMain() {
        // setup runs create, start and resume, so the tabs are built before the looper is idled.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling the main looper lets the tabs finish the work MainActivity posted while starting.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(activity).clearNextStartedActivities(); // PremiumActivity, started for non-premium users
    }

    /** The list of the given tab (0 Files, 1 Recent, 2 Favorite), once it shows rows. */
    private RecyclerView tab(int page, int listId, int rows) throws Exception {
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(page, false);
        RecyclerView list = activity.findViewById(listId);
        // For an empty list only the adapter count is awaited, since there are no children to lay
        // out; otherwise the rows must also be laid out so getChildAt works.
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == rows && (rows == 0 || list.getChildCount() == rows));
        return list;
    }

    private static String name(RecyclerView list, int row) {
        // row is a child index of the laid-out list, which equals the adapter position while all
        // rows fit on screen.
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_name_file)).getText().toString();
    }

    /** Opens the row's menu and picks the item from the popup's list. */
    private void pick(RecyclerView list, int row, int itemId) {
        list.getChildAt(row).findViewById(R.id.iv_more).performClick();
        // Idling after the click lets the popup window appear before it is searched.
        shadowOf(Looper.getMainLooper()).idle();
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        // The popup is the newest window, so the last window view holds its list of items.
        ListView menu = findList(windows.get(windows.size() - 1));
        ListAdapter items = menu.getAdapter();
        for (int i = 0; i < items.getCount(); i++) {
            if (((MenuItem) items.getItem(i)).getItemId() == itemId) {
                // performItemClick with a null view still sends the item's position and id to the
                // list's click handler, like a tap.
                menu.performItemClick(null, i, items.getItemId(i));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Failing here means the row's menu lacks the item, not that the action failed.
        throw new AssertionError("no menu item " + itemId);
    }

    private static ListView findList(View view) {
        if (view instanceof ListView) return (ListView) view;
        // Depth-first search; views that are not ViewGroups end the loop at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = findList(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void tappingRowOpensReaderAfterAdFails() throws Exception {
        File a = TestSupport.writePdf(new File(dir, "a.pdf"), 1, null);
        record(a, 1, 0);
        startMain();
        // The same row is checked in the Files tab and in the Recent tab, as the record is marked
        // recent.
        for (RecyclerView list : new RecyclerView[]{tab(0, R.id.rcv_list_pdf, 1), tab(1, R.id.rcv_list_pdf_recent, 1)}) {
            list.getChildAt(0).performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(PdfReaderActivity.class.getName(), started.getComponent().getClassName());
            // The reader receives the whole model under SEND_FILE_PDF, so the path is read from
            // the Serializable extra.
            assertEquals(a.getPath(), ((PdfEntityModel) started.getSerializableExtra("SEND_FILE_PDF")).getPath());
        }
    }

    @Test
    public void deleteRemovesStoreRowFileAndRow_failureKeepsRow() throws Exception {
        File a = TestSupport.writePdf(new File(dir, "a.pdf"), 1, null);
        File b = TestSupport.writePdf(new File(dir, "b.pdf"), 1, null);
        // a is recent and favourite, b only recent, so deleting either one shows in the
        // store-backed tabs.
        record(a, 1, 1);
        record(b, 1, 0);
        startMain();
        RecyclerView files = tab(0, R.id.rcv_list_pdf, 2);
        // Row order depends on how storage lists the files, so the test takes both names from the
        // rows rather than assuming a or b.
        File second = new File(dir, name(files, 1)), first = new File(dir, name(files, 0));
        pick(files, 1, R.id.menu_delete);
        // tv_positive is the confirm button of the delete dialog.
        TestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive));
        assertFalse(second.exists());
        // The deleted path must also reach the media scanner.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(second.getPath()));
        tab(0, R.id.rcv_list_pdf, 1);
        assertEquals(first.getName(), name(files, 0));
        RecyclerView recent = tab(1, R.id.rcv_list_pdf_recent, 1);
        // Recent now shows only the kept file, so the deleted file's record left the store as
        // well.
        assertEquals(first.getName(), name(recent, 0));

        // The Recent row deletes through PdfFavoriteAdapter.
        pick(recent, 0, R.id.menu_delete);
        TestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive));
        assertFalse(first.exists());
        // Both store-backed tabs end empty, whichever of a and b was deleted first.
        tab(1, R.id.rcv_list_pdf_recent, 0);
        tab(2, R.id.rcv_list_pdf_favorite, 0);

        // The Files tab still lists the file that is gone now: it cannot be deleted, the row stays.
        pick(files, 0, R.id.menu_delete);
        TestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive));
        // A failed delete shows the delete_fail toast and leaves the list at one row.
        assertEquals(activity.getString(R.string.delete_fail), ShadowToast.getTextOfLatestToast());
        assertEquals(1, tab(0, R.id.rcv_list_pdf, 1).getAdapter().getItemCount());
    }

    @Test
    public void shareSendsPdfThroughFileProvider() throws Exception {
        File a = TestSupport.writePdf(new File(dir, "report.pdf"), 1, null);
        // Marked favourite but not recent, so the row appears in Files and Favorite only.
        record(a, 0, 1);
        startMain();
        for (RecyclerView list : new RecyclerView[]{tab(0, R.id.rcv_list_pdf, 1), tab(2, R.id.rcv_list_pdf_favorite, 1)}) {
            pick(list, 0, R.id.menu_share);
            Intent chooser = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("application/pdf", send.getType());
            // report.pdf gives the subject reportmypdf: the extension is dropped and mypdf
            // appended.
            assertEquals("reportmypdf", send.getStringExtra(Intent.EXTRA_SUBJECT));
            Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
            // The file goes out as a content Uri from the app's FileProvider, not as a file path.
            assertEquals("content", uri.getScheme());
            assertEquals(activity.getPackageName() + ".fileprovider", uri.getAuthority());
            // Only the path's tail is compared; the part before it depends on the provider's path
            // mapping.
            assertTrue(uri.getPath().endsWith("/Docs/report.pdf"));
        }
    }

    @Test
    public void detailsShowNamePathDateSize() throws Exception {
        File a = TestSupport.writePdf(new File(dir, "a.pdf"), 1, null);
        PdfEntityModel model = record(a, 1, 0);
        startMain();
        for (RecyclerView list : new RecyclerView[]{tab(0, R.id.rcv_list_pdf, 1), tab(1, R.id.rcv_list_pdf_recent, 1)}) {
            pick(list, 0, R.id.menu_detail);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            // The dialog labels each value; date and size must match the model's own formatting
            // helpers.
            assertEquals("Name: a.pdf", ((TextView) dialog.findViewById(R.id.tv_dialog_properties__name)).getText().toString());
            assertEquals("Path: " + a.getPath(), ((TextView) dialog.findViewById(R.id.tv_dialog_properties__path)).getText().toString());
            assertEquals("Date: " + model.getDateString(), ((TextView) dialog.findViewById(R.id.tv_dialog_properties__date)).getText().toString());
            assertEquals("Size: " + model.getSizeString(), ((TextView) dialog.findViewById(R.id.tv_dialog_properties__size)).getText().toString());
            TestSupport.click(dialog.findViewById(R.id.tv_dialog_properties__okie));
            assertFalse(dialog.isShowing());
        }
    }

    /** Renames row 0 of the list through its menu and DialogRename's OK button. */
    private void rename(RecyclerView list, String newName) {
        pick(list, 0, R.id.menu_rename);
        // The dialog comes from the row's menu pick, so it is the newest one shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_input_name)).setText(newName);
        TestSupport.click(dialog.findViewById(R.id.tv_positive));
    }

    @Test
    public void renameMovesFileRowAndStoreRecord() throws Exception {
        File a = TestSupport.writePdf(new File(dir, "a.pdf"), 1, null);
        record(a, 1, 1);
        startMain();
        RecyclerView files = tab(0, R.id.rcv_list_pdf, 1);
        pick(files, 0, R.id.menu_rename);
        EditText input = ShadowDialog.getLatestDialog().findViewById(R.id.edt_input_name);
        assertEquals("a.pdf", input.getText().toString());
        // Selection 0 to 5 covers all of a.pdf, extension included.
        assertEquals(0, input.getSelectionStart());
        assertEquals(5, input.getSelectionEnd());
        // An empty name and the unchanged name are both refused with the enter_text toast and
        // leave the file in place.
        for (String same : new String[]{"", "a.pdf"}) {
            // Resetting clears earlier toasts so the check sees only this attempt's toast.
            ShadowToast.reset();
            rename(files, same);
            assertEquals(activity.getString(R.string.enter_text), ShadowToast.getTextOfLatestToast());
            assertTrue(a.exists());
        }

        rename(files, "b.pdf");
        File b = new File(dir, "b.pdf");
        // The rename moves the file on disk, and the Files row shows the new name without waiting.
        assertTrue(b.exists() && !a.exists());
        assertEquals("b.pdf", name(files, 0));
        RecyclerView recent = tab(1, R.id.rcv_list_pdf_recent, 1);
        // The Recent row follows through the store, so the test waits for it to change.
        TestSupport.idleUntil(() -> name(recent, 0).equals("b.pdf"));

        // The Recent and Favorite rows rename through PdfFavoriteAdapter.
        rename(recent, "c.pdf");
        assertTrue(new File(dir, "c.pdf").exists() && !b.exists());
        TestSupport.idleUntil(() -> name(recent, 0).equals("c.pdf"));
        // The same record is favourite, so the Favorite tab must show c.pdf too.
        RecyclerView favorite = tab(2, R.id.rcv_list_pdf_favorite, 1);
        TestSupport.idleUntil(() -> name(favorite, 0).equals("c.pdf"));
        favorite.getChildAt(0).performClick(); // the store's row carries the new path
        PdfEntityModel opened = (PdfEntityModel) shadowOf(activity).getNextStartedActivity().getSerializableExtra("SEND_FILE_PDF");
        assertEquals(new File(dir, "c.pdf").getPath(), opened.getPath());
    }
}
