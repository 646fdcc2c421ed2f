/*
 * Main document list screen with a drawer, a toolbar with search and sort, and a three-page
 * ViewPager of all, recent and favorite document fragments. onCreate may open the premium screen
 * for non-premium users. It then creates the three fragments, forwards any document in the
 * launching intent to PdfReaderActivity, and builds the toolbar, drawer, pager and tabs. Search
 * text and sort choices are routed by page index to the fragment on the current page, which relies
 * on the order pages are added in setupViewPager. Drawer items share, rate, show dialogs or start
 * other activities, and onPostCreate syncs the drawer toggle made in setupDrawer.
 */
package com.galneren.pdf.reader.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.GravityCompat;

import com.facebook.mb.IAPUtils;
import com.google.android.material.navigation.NavigationView;
import com.galneren.pdf.reader.R;
import com.galneren.pdf.reader.base.BaseActivity;
import com.galneren.pdf.reader.databinding.ActivityMainBinding;
import com.galneren.pdf.reader.model.PdfEntityModel;
import com.galneren.pdf.reader.ui.adapter.ViewPagerAdapter;
import com.galneren.pdf.reader.ui.dialog.AboutDialog;
import com.galneren.pdf.reader.ui.dialog.ExitAppCallBack;
import com.galneren.pdf.reader.ui.dialog.FeedbackDialog;
import com.galneren.pdf.reader.ui.fragment.DocumentAllFragment;
import com.galneren.pdf.reader.ui.fragment.GanDayFragment;
import com.galneren.pdf.reader.ui.fragment.YeuThichFragment;
import com.safedk.android.utils.Logger;

public class MainActivity extends BaseActivity<ActivityMainBinding> implements NavigationView.OnNavigationItemSelectedListener, ExitAppCallBack {
    /**
     * Created in setupDrawer during onCreate and read in onPostCreate; that lifecycle order keeps
     * it non-null at syncState.
     */
    private ActionBarDrawerToggle mToggle;
    public static final int PERMISSIONS_REQUEST_STORAGE = 1;
    /**
     * Holds the launching intent's data Uri, set in openDocument.
     */
    private Uri uri;
    /**
     * The three fragment fields keep the instances so search and sort can call them. They must be
     * assigned before setupViewPager adds them.
     */
    private YeuThichFragment fragmentFavorite;
    private GanDayFragment fragmentRecent;
    private DocumentAllFragment documentAllFragment;
    private MenuItem searchItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The premium screen is launched on top, but the setup below still runs, so this activity
        // is ready underneath it.
        if (!IAPUtils.getInstance().isPremium()) {
            PremiumActivity.startPremiumActivity(this);
        }

        fragmentFavorite = YeuThichFragment.newInstance();
        fragmentRecent = GanDayFragment.newInstance();
        documentAllFragment = DocumentAllFragment.newInstance();
        // The viewer start is requested before the UI setup; this activity still builds its views
        // and stays below the viewer in the back stack.
        openDocument();
        // The toolbar becomes the action bar before setupDrawer hands it to the drawer toggle.
        setupToolbar();
        setupDrawer();

        setupViewPager();
        setTabLayout();
        binding.navView.getHeaderView(0).findViewById(R.id.layout_premium).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("Xx", "onClick: ");
                binding.drawerLayout.closeDrawer(GravityCompat.START);
            }
        });
    }

    @Override
    protected ActivityMainBinding getViewBinding() {
        return ActivityMainBinding.inflate(LayoutInflater.from(this));
    }

    /**
     * A "SEND_FILE_PDF" extra takes priority over the intent data. The viewer gets its file's
     * Uri, the model is forwarded, and the viewer starts with request code 123. With
     * neither the extra nor data, nothing opens.
     */
    private void openDocument() {
        uri = getIntent().getData();
        PdfEntityModel pdfEntityModel = (PdfEntityModel) getIntent().getSerializableExtra("SEND_FILE_PDF");
        if (null != pdfEntityModel) {
            Intent viewer = new Intent(this, PdfReaderActivity.class);
            viewer.setAction(Intent.ACTION_VIEW);
            viewer.setData(Uri.fromFile(pdfEntityModel.getFile()));
            viewer.putExtra("SEND_FILE_PDF", pdfEntityModel);
            safedkStartActivityForResult(this, viewer, 123);
        } else if (uri != null) {
            Intent viewer = new Intent(this, PdfReaderActivity.class);
            viewer.setAction(Intent.ACTION_VIEW);
            viewer.setData(uri);
            safedkStartActivity(this, viewer);
        }
    }

    private void setupDrawer() {
        mToggle = new ActionBarDrawerToggle(this, binding.drawerLayout, binding.toolbarMain, R.string.drawer_open, R.string.drawer_close);
        binding.drawerLayout.addDrawerListener(mToggle);
        binding.navView.setNavigationItemSelectedListener(this);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        searchItem = menu.findItem(R.id.actionSearch);
        // The cast expects the item's action view to be a SearchView.
        SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves submit to the SearchView's default handling, since
                // filtering already happens on each change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Page 0 is all documents, 1 is recent, and any other index is favorites, matching
                // the add order in setupViewPager. The filter runs on each keystroke, and
                // returning true marks the change handled.
                if (binding.viewPager.getCurrentItem() == 1) {
                    fragmentRecent.searchFiles(s);
                } else if (binding.viewPager.getCurrentItem() == 0) {
                    documentAllFragment.searchFiles(s);
                } else {
                    fragmentFavorite.searchFiles(s);
                }
                return true;
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.folder:
                PremiumActivity.startPremiumActivity(this);
                return true;
            case R.id.sort_date:
                // Sorting uses the same page-index mapping as search, so reordering the pages
                // means updating both places.
                if (binding.viewPager.getCurrentItem() == 1) {
                    fragmentRecent.sortByDate();
                } else if (binding.viewPager.getCurrentItem() == 0) {
                    documentAllFragment.sortByDate();
                } else {
                    fragmentFavorite.sortByDate();
                }
                return true;
            case R.id.sort_name:
                if (binding.viewPager.getCurrentItem() == 1) {
                    fragmentRecent.sortByName();
                } else if (binding.viewPager.getCurrentItem() == 0) {
                    documentAllFragment.sortByName();
                } else {
                    fragmentFavorite.sortByName();
                }
                return true;
            default:
                // Other ids fall to the superclass and its default result.
                return super.onOptionsItemSelected(item);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.drawer_share_app:
                shareApp();
                break;
            case R.id.drawer_rate_app:
                rateApp();
                break;
            case R.id.drawer_about:
                AboutDialog dialog = AboutDialog.newInstance(this);
                dialog.show();
                break;
            case R.id.drawer_remove_ads:
                safedkStartActivity(this, new Intent(this, ChoosePDFActivity.class));
                break;
            case R.id.drawer_feedback:
                FeedbackDialog feedbackDialog = FeedbackDialog.newInstance(this);
                feedbackDialog.show();
                break;
            default:
                break;
        }
        // The drawer closes after every item, including unknown ids, and returning true marks the
        // item as selected.
        binding.drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }


    private void showLog(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }


    public void rateApp() {
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            // without a market app this throws, so fall back to the web page
            safedkStartActivity(this, goToMarket);
        } catch (ActivityNotFoundException e) {
            try {
                safedkStartActivity(this, new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
            } catch (Exception e1) {
                Toast.makeText(this, "unable to find market app", Toast.LENGTH_SHORT).show();
            }
        }
    }


    private void shareApp() {
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "My application name");
            String shareMessage = "\nLet me recommend you this application\n\n";
            // The store link uses the fixed package string, unlike rateApp, which reads
            // getPackageName().
            shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + "com.galneren.pdf.reader" + "\n\n";
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
            // Any exception here is swallowed silently.
            safedkStartActivity(this, Intent.createChooser(shareIntent, "choose one"));
        } catch (Exception e) {
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // syncState aligns the toggle icon with the drawer's restored open or closed state, which
        // needs mToggle from setupDrawer.
        mToggle.syncState();
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbarMain);
    }

    private void setupViewPager() {
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.addFragment(documentAllFragment, getString(R.string.title_all));
        viewPagerAdapter.addFragment(fragmentRecent, getString(R.string.title_recent));
        viewPagerAdapter.addFragment(fragmentFavorite, getString(R.string.title_favorite));
        binding.viewPager.setAdapter(viewPagerAdapter);
        // With three pages, a limit of 2 keeps every fragment attached whichever page is shown, so
        // search and sort reach fragments whose views are kept.
        binding.viewPager.setOffscreenPageLimit(2);
    }

    private void setTabLayout() {
        binding.tabLayoutMain.setupWithViewPager(binding.viewPager);

        // getTabAt works only after setupWithViewPager has created one tab per adapter page; these
        // labels replace the adapter's titles.
        binding.tabLayoutMain.getTabAt(0).setText("Files").setIcon(R.drawable.ic_files);
        binding.tabLayoutMain.getTabAt(1).setText("Recent").setIcon(R.drawable.ic_recent);
        binding.tabLayoutMain.getTabAt(2).setText("Favorite").setIcon(R.drawable.ic_favorite);
    }

    @Override
    public void exitApp() {
        finish();
    }


    @Override
    protected void onPause() {
        super.onPause();
        Log.d("MAINNNNNNNNN", "onPause");
    }

    /**
     * Same null-skipping helper as below, but it passes the request code on to
     * startActivityForResult.
     */
    public static void safedkStartActivityForResult(MainActivity activity,
            Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/galneren/pdf/reader/ui/activity/MainActivity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Logs the call and starts the intent, ignoring a null intent. Exceptions from startActivity,
     * such as ActivityNotFoundException, still propagate, and rateApp relies on this.
     */
    public static void safedkStartActivity(MainActivity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/galneren/pdf/reader/ui/activity/MainActivity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
