/*
 * Runs the splash screen: it requests storage permission if it is missing, keeps an optional
 * document URI from the arguments, and waits for EzAdControl's app-open ad callbacks before
 * leaving. A load error, a failed display and closing the ad each call nextActivity, as does a
 * granted all-files-access result in onActivityResult. nextActivity finishes the host activity and
 * opens either PdfReaderActivity for the incoming file, when a URI was given, or MainActivity. The
 * host activity is kept in the static mSplashActivity from onCreateView until onDestroy.
 */
package com.galneren.pdf.reader.ui.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.mb.EzAdControl;
import com.facebook.mb.LogUtils;
import com.facebook.mb.analytics.FlurryAnalytics;
import com.facebook.mb.listenner.LoadAdCallback;
import com.facebook.mb.listenner.ShowAdCallback;
import com.galneren.pdf.reader.R;
import com.galneren.pdf.reader.model.PdfEntityModel;
import com.galneren.pdf.reader.newutils.GetRealPath;
import com.galneren.pdf.reader.ui.activity.MainActivity;
import com.galneren.pdf.reader.ui.activity.PdfReaderActivity;
import com.galneren.pdf.reader.ui.activity.SplashActivity;
import com.galneren.pdf.reader.utils.PermissionUtils;
import com.safedk.android.utils.Logger;

import java.io.File;

public class SplashFragment extends Fragment {
    @BindView(R.id.iv_backdround_splash)
    ImageView ivSplash;


    private String TAG = "SplashActivity";


    /**
     * Set only when URI_DATA is non-empty; whether it is null decides between the reader and the
     * main screen.
     */
    private Uri uri;

    private PdfEntityModel pdfEntityModel;
    private CountDownTimer mTimer;
    private boolean isIntoHome = false;
    /**
     * Static field, reassigned on every onCreateView from the current host activity and cleared
     * in onDestroy.
     */
    public static SplashActivity mSplashActivity;

    private boolean isAcceptPermission = true;
    private boolean isLoadSuccess = false;

    boolean isCancelTimer = false;
    boolean isLoadAdOpen = false;

    /**
     * data must not be null, since onCreateView calls isEmpty on it; an empty string means no
     * document to open.
     */
    public static SplashFragment newInstance(String data) {
        SplashFragment fragment = new SplashFragment();

        Bundle bundle = new Bundle();
        bundle.putString("URI_DATA", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_splash, container, false);
        ButterKnife.bind(this, view);
        mSplashActivity = (SplashActivity) requireActivity();

        // isAcceptPermission stays false until onRequestPermissionsResult reports a grant.
        if (!PermissionUtils.checkPermission(requireActivity())) {
            isAcceptPermission = false;
            PermissionUtils.requestPermission(requireActivity());
        }

        // newInstance always stores URI_DATA, so getString finds the key here.
        if (!getArguments().getString("URI_DATA").isEmpty()) {
            uri = Uri.parse(getArguments().getString("URI_DATA"));
        }

        // The load callback goes on the shared EzAdControl instance; only after onLoaded is the
        // show callback set and the open ad requested.
        EzAdControl.getInstance(getActivity()).setLoadAdCallback(new LoadAdCallback() {

            @Override
            public void onError() {
                FlurryAnalytics.logEvent("Spl", "onError");
                LogUtils.logString(SplashActivity.class, "onError");

                // A failed load moves on at once instead of leaving the splash screen waiting.
                nextActivity();
            }

            @Override
            public void onLoaded() {
                FlurryAnalytics.logEvent("Spl", "onLoaded");
                LogUtils.logString(getActivity(), "onLoaded");

                EzAdControl.getInstance(getActivity()).setShowAdCallback(new ShowAdCallback() {

                    @Override
                    public void onDisplay() {
                        FlurryAnalytics.logEvent("Spl", "onDisplay");
                        LogUtils.logString(getActivity(), "onDisplay");
                    }

                    @Override
                    public void onDisplayFaild() {
                        FlurryAnalytics.logEvent("Spl", "onDisplayFaild");
                        LogUtils.logString(SplashActivity.class, "onDisplayFaild");

                        nextActivity();
                    }

                    @Override
                    public void onClosed() {
                        FlurryAnalytics.logEvent("Spl", "onClosed");
                        LogUtils.logString(SplashActivity.class, "onClosed");

                        nextActivity();
                    }
                }).showOpenAds();
            }
        });

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isAcceptPermission)
            isCancelTimer = true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void nextActivity() {
        Log.e("SplTAG", "nextActivity");

        // Exceptions from finishing the host are printed and ignored, so the next screen is still
        // started.
        try {
            if (isAdded() && getActivity() != null && !getActivity().isFinishing()) {
                getActivity().finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Fragment.startActivity throws when the fragment has no host, which this check avoids.
        if (isAdded()) {

            if (uri != null) {
                nextToDocument();
            } else {
                nextToMain();
            }
        }
    }

    private void nextToDocument() {
        // The file path comes from the host activity's intent through GetRealPath, not from uri;
        // for a missing file, File.length and lastModified return 0.
        File file = new File(GetRealPath.getPathFiles(getActivity(), getActivity().getIntent()));
        PdfEntityModel model = new PdfEntityModel();
        model.setPath(file.getPath());
        model.setName(file.getName());
        model.setSize(file.length());
        model.setDate(file.lastModified());
        Intent reader = new Intent(requireActivity(), PdfReaderActivity.class);
        reader.putExtra("SEND_FILE_PDF", model);
        safedkStartActivity(this, reader);
        isIntoHome = true;
    }

    private void nextToMain() {
        Intent mainIntent = new Intent(requireActivity(), MainActivity.class);
        safedkStartActivity(this, mainIntent);
        isIntoHome = true;

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the runtime storage request is handled here; denial finishes the host, and a grant
        // sets the flag without calling nextActivity.
        if (requestCode == PermissionUtils.MY_PERMISSIONS_REQUEST) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                isAcceptPermission = true;
                if (isLoadSuccess) {
                    Log.e("SplTAG", "tao cap quen cho roi");
                }
            } else {
                requireActivity().finish();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mSplashActivity = null;
        // Finishing the host here makes destroying the splash fragment also close its activity.
        requireActivity().finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the all-files-access request: on API 30 and above, access granted moves on,
        // and otherwise the permission is requested again; on lower versions nothing happens.
        if (requestCode == PermissionUtils.MY_PERMISSIONS_REQUEST_R) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    Log.e("SplTAG", "onActivityResult");

                    nextActivity();
                } else {
                    PermissionUtils.requestPermission(requireActivity());
                }
            }
        }
    }

    /**
     * Logs the call and then starts the activity from the given fragment; a null intent is
     * ignored.
     */
    public static void safedkStartActivity(SplashFragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/galneren/pdf/reader/ui/fragment/SplashFragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }
}
