package com.galneren.pdf.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.galneren.pdf.reader.ui.activity.GetStartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    @Test
    public void launcherWithoutStorageAccessShowsAgreeButton() throws Exception {
        TestSupport.setUpDevice(false);
        GetStartActivity activity = Robolectric.buildActivity(GetStartActivity.class).setup().get();
        View agree = activity.findViewById(R.id.button_agree);
        assertEquals(View.VISIBLE, agree.getVisibility());
        assertFalse(activity.isFinishing());
    }
}
