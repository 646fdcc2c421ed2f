/*
 * Checks MainActivity's tabs, search, sort, drawer, toolbar menu and incoming documents from the
 * outside, by starting the real activity under Robolectric with files on external storage and rows
 * in PdfRepository. Files rows come from the PDFs on storage; Recent and Favorite rows follow the
 * store, so those tests write to the store after start and wait for the lists to catch up. Rows
 * are read through the adapter itself with rows, so checks do not depend on what the RecyclerView
 * has laid out.
 */
package com.galneren.pdf.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galneren.pdf.reader.database.PdfRepository;
import com.galneren.pdf.reader.model.PdfEntityModel;
import com.galneren.pdf.reader.ui.activity.ChoosePDFActivity;
import com.galneren.pdf.reader.ui.activity.MainActivity;
import com.galneren.pdf.reader.ui.activity.PdfReaderActivity;
import com.galneren.pdf.reader.ui.activity.PremiumActivity;
import com.galneren.pdf.reader.ui.dialog.AboutDialog;
import com.galneren.pdf.reader.ui.dialog.FeedbackDialog;
import com.galneren.pdf.reader.ui.fragment.DocumentAllFragment;
import com.galneren.pdf.reader.ui.fragment.GanDayFragment;
import com.galneren.pdf.reader.ui.fragment.YeuThichFragment;
import com.galneren.pdf.reader.utils.AppUtils;
import com.google.android.material.navigation.NavigationView;
import com.github.barteksc.pdfviewer.PDFView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * A fixed modified time in milliseconds, so the expected date text does not depend on when the
     * test runs.
     */
    private static final long MAR_5_2024 = 1709640000000L; // noon UTC
    private final File sdcard = android.os.Environment.getExternalStorageDirectory();
    private Application app;
    private PdfRepository store;

    @Before
    public void setUp() throws Exception {
        TestSupport.setUpDevice(true);
        app = RuntimeEnvironment.getApplication();
        // Tests write records through this store; the Recent and Favorite tabs are expected to
        // pick up each change.
        store = PdfRepository.getInstance(app);
    }

    @Test
    public void filesTabListsEveryPdfOnStorageOrTheEmptyText() throws Exception {
        MainActivity empty = start(new Intent());
        // With no PDFs on storage the Files tab shows tv_no_files and hides its list.
        assertEquals(View.VISIBLE, view(empty, DocumentAllFragment.class, R.id.tv_no_files).getVisibility());
        assertEquals(View.GONE, view(empty, DocumentAllFragment.class, R.id.rcv_list_pdf).getVisibility());

        File a = pdf("Docs/Report.pdf", MAR_5_2024);
        // A nested folder and an upper-case extension must both be found, while notes.txt must
        // not.
        File b = pdf("Download/deep/SCAN.PDF", MAR_5_2024);
        new File(sdcard, "notes.txt").createNewFile();
        // A new MainActivity is started after writing the files, since the first one listed
        // storage before they existed.
        MainActivity main = start(new Intent());
        assertEquals(View.GONE, view(main, DocumentAllFragment.class, R.id.tv_no_files).getVisibility());
        List<String> rows = rows(list(main, DocumentAllFragment.class), R.id.tv_name_file, R.id.tv_date, R.id.tv_size);
        // Scan order depends on the file system, so rows are sorted before comparing.
        rows.sort(null);
        // Each row joins name, date and size; the size text is computed with AppUtils so it tracks
        // the real file length.
        assertEquals(Arrays.asList("Report.pdf|Mar 5, 2024|" + AppUtils.getFileLength(a.length()),
                "SCAN.PDF|Mar 5, 2024|" + AppUtils.getFileLength(b.length())), rows);
    }

    @Test
    public void recentTabFollowsTheStoreNewestFirst() throws Exception {
        MainActivity main = start(new Intent());
        // Waits for the empty Recent state first, so the rows checked below come from the store
        // writes that follow.
        TestSupport.idleUntil(() -> view(main, GanDayFragment.class, R.id.tv_no_files).getVisibility() == View.VISIBLE);
        // never-read.pdf is favourite but not recent, so it must stay out of the Recent tab.
        store.insertPdfFile(record("never-read.pdf", 0, 1, 300));
        store.insertOrUpdate(record("old.pdf", 1, 0, 100));
        store.insertOrUpdate(record("new.pdf", 1, 0, 200));
        RecyclerView recent = list(main, GanDayFragment.class);
        TestSupport.idleUntil(() -> recent.getAdapter().getItemCount() == 2);
        // Newest updateAt first: new.pdf at 200 comes before old.pdf at 100.
        assertEquals(Arrays.asList("new.pdf", "old.pdf"), rows(recent, R.id.tv_name_file));
        assertEquals(View.GONE, view(main, GanDayFragment.class, R.id.tv_no_files).getVisibility());
        // Raising old.pdf's updateAt to 300 must move it to the top.
        store.insertOrUpdate(record("old.pdf", 1, 0, 300));
        TestSupport.idleUntil(() -> rows(recent, R.id.tv_name_file).get(0).equals("old.pdf"));
    }

    @Test
    public void favoriteTabFollowsTheStore() throws Exception {
        MainActivity main = start(new Intent());
        store.insertOrUpdate(record("read.pdf", 1, 0, 100));
        // read.pdf is only recent and liked.pdf is favourite, so one row is expected.
        store.insertPdfFile(record("liked.pdf", 1, 1, 200));
        RecyclerView favorite = list(main, YeuThichFragment.class);
        TestSupport.idleUntil(() -> favorite.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("liked.pdf"), rows(favorite, R.id.tv_name_file));
        // Writing liked.pdf again with favourite 0 clears the flag for that path, and the tab
        // falls back to its empty text.
        store.insertPdfFile(record("liked.pdf", 1, 0, 200));
        TestSupport.idleUntil(() -> view(main, YeuThichFragment.class, R.id.tv_no_files).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, favorite.getVisibility());
    }

    @Test
    public void searchFiltersTheVisibleTabIgnoringCase() throws Exception {
        // Three files on storage for the Files tab and two favourite records; only the visible tab
        // is filtered.
        for (String name : new String[]{"Alpha Report.pdf", "beta.pdf", "ALPHABET.pdf"}) pdf("Docs/" + name, MAR_5_2024);
        store.insertPdfFile(record("alpha notes.pdf", 1, 1, 100));
        store.insertPdfFile(record("Gamma.pdf", 1, 1, 200));
        MainActivity main = start(new Intent());
        RecyclerView files = list(main, DocumentAllFragment.class), favorite = list(main, YeuThichFragment.class);
        TestSupport.idleUntil(() -> favorite.getAdapter().getItemCount() == 2);
        // The search box is the action view of the toolbar's actionSearch item.
        SearchView search = (SearchView) menu(main).findItem(R.id.actionSearch).getActionView();

        // setCurrentItem picks which tab the query applies to.
        pager(main).setCurrentItem(2);
        // GAM matches Gamma.pdf despite case; alpha notes.pdf does not contain it.
        search.setQuery("GAM", false);
        assertEquals(Arrays.asList("Gamma.pdf"), rows(favorite, R.id.tv_name_file));
        // The Files tab is off screen and keeps all three rows.
        assertEquals(3, files.getAdapter().getItemCount());
        // An empty query restores every row of the tab.
        search.setQuery("", false);
        assertEquals(2, favorite.getAdapter().getItemCount());

        pager(main).setCurrentItem(0);
        search.setQuery("alpha", false);
        // alpha matches Alpha Report.pdf and ALPHABET.pdf but not beta.pdf.
        List<String> found = rows(files, R.id.tv_name_file);
        found.sort(null);
        assertEquals(Arrays.asList("ALPHABET.pdf", "Alpha Report.pdf"), found);
        search.setQuery("", false);
        assertEquals(3, files.getAdapter().getItemCount());
    }

    @Test
    public void sortOrdersTheVisibleTabReversingEachCall() throws Exception {
        // Names and modified times disagree in order: by name C, a, b and by time b, a, C.
        pdf("b.pdf", 1000L);
        pdf("C.pdf", 3000L);
        pdf("a.pdf", 2000L);
        store.insertOrUpdate(record("x-first.pdf", 1, 0, 100));
        store.insertOrUpdate(record("y-last.pdf", 1, 0, 200));
        MainActivity main = start(new Intent());
        RecyclerView files = list(main, DocumentAllFragment.class), recent = list(main, GanDayFragment.class);
        TestSupport.idleUntil(() -> recent.getAdapter().getItemCount() == 2);
        Menu menu = menu(main);

        menu.performIdentifierAction(R.id.sort_name, 0);
        // The first name sort is ascending and case-sensitive: upper-case C sorts before a and b.
        assertEquals(Arrays.asList("C.pdf", "a.pdf", "b.pdf"), rows(files, R.id.tv_name_file));
        menu.performIdentifierAction(R.id.sort_name, 0);
        // Repeating the same sort reverses the order.
        assertEquals(Arrays.asList("b.pdf", "a.pdf", "C.pdf"), rows(files, R.id.tv_name_file));
        menu.performIdentifierAction(R.id.sort_date, 0);
        // The first date sort is ascending by modified time: b at 1000, a at 2000, C at 3000.
        assertEquals(Arrays.asList("b.pdf", "a.pdf", "C.pdf"), rows(files, R.id.tv_name_file));
        menu.performIdentifierAction(R.id.sort_date, 0);
        assertEquals(Arrays.asList("C.pdf", "a.pdf", "b.pdf"), rows(files, R.id.tv_name_file));

        pager(main).setCurrentItem(1);
        // Sorting Recent starts ascending by date again, despite the two date sorts already done
        // on Files: x-first's date 100000 comes before y-last's 200000.
        menu.performIdentifierAction(R.id.sort_date, 0);
        assertEquals(Arrays.asList("x-first.pdf", "y-last.pdf"), rows(recent, R.id.tv_name_file));
        menu.performIdentifierAction(R.id.sort_date, 0);
        assertEquals(Arrays.asList("y-last.pdf", "x-first.pdf"), rows(recent, R.id.tv_name_file));
        // Sorting Recent leaves the Files order as it was.
        assertEquals(Arrays.asList("C.pdf", "a.pdf", "b.pdf"), rows(files, R.id.tv_name_file));
    }

    @Test
    public void drawerItemsActAndCloseTheDrawer() throws Exception {
        MainActivity main = start(new Intent());
        Intent chooser = drawerItem(main, R.id.drawer_share_app);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text carries the app's store page link.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=com.galneren.pdf.reader"));

        // With Robolectric accepting every start, rate app opens the market Uri directly.
        assertEquals(Uri.parse("market://details?id=com.galneren.pdf.reader"), drawerItem(main, R.id.drawer_rate_app).getData());
        assertEquals(ChoosePDFActivity.class.getName(), drawerItem(main, R.id.drawer_remove_ads).getComponent().getClassName());

        // About shows a dialog and starts no activity, so drawerItem returns null.
        assertNull(drawerItem(main, R.id.drawer_about));
        Dialog about = ShadowDialog.getLatestDialog();
        assertTrue(about instanceof AboutDialog);
        assertEquals("PDF Reader", text(about.findViewById(R.id.tv_name)));
        assertEquals("7.0", text(about.findViewById(R.id.tv_version)));
        assertEquals(app.getString(R.string.email_app), text(about.findViewById(R.id.tv_email)));
        TestSupport.click(about.findViewById(R.id.iv_close));
        assertFalse(about.isShowing());

        // Both Send and Cancel must close the feedback dialog without starting an activity.
        for (int button : new int[]{R.id.tv_send, R.id.tv_cancel}) {
            assertNull(drawerItem(main, R.id.drawer_feedback));
            Dialog feedback = ShadowDialog.getLatestDialog();
            assertTrue(feedback instanceof FeedbackDialog);
            ((TextView) feedback.findViewById(R.id.edt_feedback)).setText("Nice app");
            TestSupport.click(feedback.findViewById(button));
            assertFalse(feedback.isShowing());
            assertNull(shadowOf(main).getNextStartedActivity());
        }

        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        ArrayList<View> drawerButton = new ArrayList<>();
        // The drawer toggle button is found through its content description, drawer_open.
        main.<Toolbar>findViewById(R.id.toolbar_main).findViewsWithText(drawerButton, app.getString(R.string.drawer_open), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        TestSupport.click(drawerButton.get(0));
        assertDrawer(drawer, true);
        // Tapping the header's layout_premium closes an open drawer.
        TestSupport.click(main.<NavigationView>findViewById(R.id.nav_view).getHeaderView(0).findViewById(R.id.layout_premium));
        assertDrawer(drawer, false);

        menu(main).performIdentifierAction(R.id.folder, 0);
        assertEquals(PremiumActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rateAppFallsBackToTheWebPageWithoutAMarketApp() throws Exception {
        MainActivity main = start(new Intent());
        Uri web = Uri.parse("http://play.google.com/store/apps/details?id=com.galneren.pdf.reader");
        // With activity checks on, starting an intent that no installed activity resolves throws,
        // as on a device with no store app or browser.
        shadowOf(app).checkActivities(true);
        main.rateApp();
        // With neither the market nor the web Uri resolvable, rateApp ends in this toast.
        assertEquals("unable to find market app", ShadowToast.getTextOfLatestToast());
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.browser";
        browser.activityInfo.name = "com.browser.Main";
        // Registering a browser for the web Uri lets the fallback succeed, so the started intent
        // carries that Uri.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        assertEquals(web, drawerItem(main, R.id.drawer_rate_app).getData());
    }

    @Test
    public void documentHandedToMainShowsInTheReader() throws Exception {
        File file = TestSupport.writePdf(new File(sdcard, "Docs/handed.pdf"), 3, null);
        PdfEntityModel model = record("handed.pdf", 0, 0, 0);
        model.setPath(file.getPath());
        // The document arrives either as a model in the SEND_FILE_PDF extra or as a VIEW intent
        // with a FileProvider content Uri.
        Intent withModel = new Intent().putExtra("SEND_FILE_PDF", model);
        Intent withUri = new Intent(Intent.ACTION_VIEW, FileProvider.getUriForFile(app, "com.galneren.pdf.reader.fileprovider", file));
        for (Intent handed : new Intent[]{withModel, withUri}) {
            MainActivity main = start(handed);
            Intent viewer = startedTo(main, PdfReaderActivity.class);
            // The reader is built from the exact intent MainActivity started, so the extras pass
            // through unchanged.
            PdfReaderActivity reader = Robolectric.buildActivity(PdfReaderActivity.class, viewer).setup().get();
            PDFView pdfView = reader.findViewById(R.id.pdf_view);
            // Page count 3 matches the pages written into the file.
            TestSupport.idleUntil(() -> pdfView.getPageCount() == 3);
            assertFalse(ShadowDialog.getLatestDialog().isShowing()); // the progress dialog, no password prompt
        }
    }

    // --- helpers ---

    private static MainActivity start(Intent intent) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Idling runs whatever the activity posted to the main looper while starting.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The next activity the screen started towards the given class, skipping the others (PremiumActivity from onCreate). */
    private static Intent startedTo(Activity activity, Class<?> target) {
        // Drains started intents in order; intents without a component, like choosers, are
        // skipped.
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(target.getName())) return i;
        }
        throw new AssertionError("nothing started towards " + target.getSimpleName());
    }

    /** Opens the drawer, picks the item, checks the drawer closed, and returns what it started (null if nothing). */
    private static Intent drawerItem(MainActivity main, int id) {
        while (shadowOf(main).getNextStartedActivity() != null) ;
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // Opened without animation, so the item is picked from a drawer that is already open.
        drawer.openDrawer(GravityCompat.START, false);
        main.<NavigationView>findViewById(R.id.nav_view).getMenu().performIdentifierAction(id, 0);
        assertDrawer(drawer, false);
        return shadowOf(main).getNextStartedActivity();
    }

    /** Robolectric draws no frames, so the drawer's slide is stepped as a frame would: clock forward, computeScroll. */
    private static void assertDrawer(DrawerLayout drawer, boolean open) {
        // At most 100 frames of 16 ms, about 1.6 seconds of simulated time, before the state is
        // asserted.
        for (int i = 0; i < 100 && drawer.isDrawerOpen(GravityCompat.START) != open; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
        assertEquals(open, drawer.isDrawerOpen(GravityCompat.START));
    }

    private static Menu menu(MainActivity main) {
        // Idles first so menu work still queued on the looper has run before items are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return main.<Toolbar>findViewById(R.id.toolbar_main).getMenu();
    }

    private static ViewPager pager(MainActivity main) {
        return main.findViewById(R.id.view_pager);
    }

    private static <T extends Fragment> View view(MainActivity main, Class<T> type, int id) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Returns the first fragment of the type; requireView throws if its view was not
            // created yet.
            if (type.isInstance(f)) return f.requireView().findViewById(id);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static RecyclerView list(MainActivity main, Class<? extends Fragment> type) {
        // Any class other than the Files and Recent fragments maps to the Favorite list id.
        int id = type == DocumentAllFragment.class ? R.id.rcv_list_pdf
                : type == GanDayFragment.class ? R.id.rcv_list_pdf_recent : R.id.rcv_list_pdf_favorite;
        return (RecyclerView) view(main, type, id);
    }

    /** Each row as the real adapter binds it: the given texts joined by '|'. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static List<String> rows(RecyclerView list, int... ids) {
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A fresh holder per item, with view type 0, binds even rows that are off screen; it
            // assumes the adapter uses a single view type.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(holder, i);
            StringBuilder row = new StringBuilder();
            // Fields are joined with |, so a name, date and size give name|date|size.
            for (int id : ids) row.append(row.length() > 0 ? "|" : "").append(text(holder.itemView.findViewById(id)));
            rows.add(row.toString());
        }
        return rows;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private File pdf(String path, long modified) throws Exception {
        File file = TestSupport.writePdf(new File(sdcard, path), 1, null);
        // The modified time is set after writing, since writing updates it.
        file.setLastModified(modified);
        return file;
    }

    private static PdfEntityModel record(String name, int recent, int favorite, long updateAt) {
        PdfEntityModel model = new PdfEntityModel();
        // The path is under /sdcard/ by name only; no file is written for it.
        model.setPath("/sdcard/" + name);
        model.setName(name);
        // date is updateAt in seconds times 1000, so updateAt 100 gives date 100000 ms, keeping
        // both orders in step.
        model.setDate(updateAt * 1000);
        model.setRecent(recent);
        model.setFavorite(favorite);
        model.setUpdateAt(updateAt);
        return model;
    }
}
