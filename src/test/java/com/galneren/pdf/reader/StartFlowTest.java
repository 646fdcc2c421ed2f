package com.galneren.pdf.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.view.View;

import com.galneren.pdf.reader.ui.activity.GetStartActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    private static final int OP_MANAGE_EXTERNAL_STORAGE = 92;

    @Before
    public void setUp() {
        ShadowEnvironment.addExternalDir("sdcard");
    }

    private void setStorageAccess(boolean granted) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(OP_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(),
                granted ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    @Test
    public void launcherWithoutStorageAccessShowsAgreeButton() {
        setStorageAccess(false);
        GetStartActivity activity = Robolectric.buildActivity(GetStartActivity.class).setup().get();
        View agree = activity.findViewById(R.id.button_agree);
        assertEquals(View.VISIBLE, agree.getVisibility());
        assertFalse(activity.isFinishing());
    }
}
