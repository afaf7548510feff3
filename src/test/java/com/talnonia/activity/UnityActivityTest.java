package com.talnonia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class UnityActivityTest {

    private static Intent view(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    @Test
    public void getUrlGivesTheLaunchUrlThenTheNewerOne() {
        Intent launch = view("talnonia://open?id=1");
        // Resolving through the package manager checks that the manifest's intent filter sends
        // this URL to UnityActivity.
        assertEquals(UnityActivity.class.getName(), launch
                .resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()).getClassName());
        ActivityController<UnityActivity> controller = Robolectric.buildActivity(UnityActivity.class, launch).setup();
        assertEquals("talnonia://open?id=1", controller.get().getUrl());

        controller.newIntent(view("talnonia://open?id=2"));
        // The URL from onNewIntent must replace the one the activity was launched with.
        assertEquals("talnonia://open?id=2", controller.get().getUrl());
    }

    @Test
    public void getUrlIsNullWithNoUrl() {
        assertNull(Robolectric.buildActivity(UnityActivity.class).setup().get().getUrl());
    }
}
