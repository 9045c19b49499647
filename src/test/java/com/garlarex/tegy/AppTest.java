/*
 * Robolectric tests that run the activities without a device. One checks that the manifest's
 * launcher is MainActivity and that each list row starts the matching recipe screen. The other
 * checks that the two asset screens load the right asset URL and that each asset file holds the
 * expected heading. The content helper reads the first child of android.R.id.content, which is the
 * view each activity passed to setContentView.
 */
package com.garlarex.tegy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import java.io.InputStream;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start and the two screens that the recipe screens open.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void launcherOffersTheSixRecipeScreensAndOpensTheOneTapped() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // getLaunchIntentForPackage finds the launcher activity declared in the manifest. It
        // returns null when none is declared, and the next call would then fail with a
        // NullPointerException.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        // setup() runs create, start, resume and visible, so the list is attached before it is
        // clicked.
        Activity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        ListView entries = (ListView) content(main);
        // Kept separate from MainActivity.SCREENS, so reordering either array fails this test.
        Class<?>[] screens = {website1.class, website5.class, website6.class, website7.class,
                website8.class, website10.class};
        assertEquals(screens.length, entries.getAdapter().getCount());
        for (int i = 0; i < screens.length; i++) {
            // The listener uses only the position, so a null view is enough here.
            entries.performItemClick(null, i, i);
            // getNextStartedActivity removes the oldest recorded intent, so each loop step sees
            // exactly the one its own click started.
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
        assertFalse(main.isFinishing());
    }

    @Test
    public void videoTutorialAndPolicyShowTheirBundledPages() throws Exception {
        assertShows(Robolectric.buildActivity(VideoTutorial.class).setup().get(), "videos.html", "Video Tutorials");
        assertShows(Robolectric.buildActivity(policy.class).setup().get(), "policy.html", "Privacy Policy");
    }

    private static void assertShows(Activity activity, String page, String title) throws Exception {
        WebView web = (WebView) content(activity);
        assertEquals("file:///android_asset/NIGERIANFOOD/" + page, shadowOf(web).getLastLoadedUrl());
        InputStream in = activity.getAssets().open("NIGERIANFOOD/" + page);
        // The \A delimiter makes next() return the whole stream as one token. The heading must
        // then appear exactly, e.g. <h1>Privacy Policy</h1>.
        assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("<h1>" + title + "</h1>"));
    }

    private static android.view.View content(Activity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }
}
