/*
 * Parameterized Robolectric tests that run every check once per recipe screen class. Each row
 * gives the screen, the host its links and Contact Us use, and whether it has an interstitial
 * field. Each test builds a fresh activity through start(), then drives it through the screen's
 * WebViewClient, back key, dialogs, floating buttons and options menu, reading results from
 * Robolectric shadows. For screens with an interstitial, the ad is swapped by reflection for a
 * RecordingAd that counts loads and shows.
 */
package com.garlarex.tegy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.PopupMenu;

import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;
import org.robolectric.shadows.ShadowWebView;

/**
 * The recipe-screen jobs, run on each of the six screens, since each is its own code.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class RecipeScreenTest {

    /**
     * The app's own store listing. The share text must end with it, and the Rate item and two
     * exit-dialog links must open exactly this URL.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.garlarex.tegy";
    private static final String[] PARTS = {"i", "ii", "iii", "iv", "v", "vi", "vii", "viii", "ix"};

    /**
     * name "{0}" labels each run with the screen class, so a failure names the screen.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> screens() {
        // Each row goes to the constructor in order: screen class, host, hasInterstitial. The host
        // must match what that screen's code uses for its links and Contact Us URL.
        return Arrays.asList(new Object[][] {
                {website1.class, "examplestudio.example", false},
                {website5.class, "foodapps.example", false},
                {website6.class, "foodapps.example", true},
                {website7.class, "studio.example", false},
                {website8.class, "studio.example", true},
                {website10.class, "examplestudio.example", true}});
    }

    private final Class<? extends AppCompatActivity> screen;
    private final String host;
    private final boolean hasInterstitial;
    private final String startPage;

    public RecipeScreenTest(Class<? extends AppCompatActivity> screen, String host, boolean hasInterstitial) {
        this.screen = screen;
        this.host = host;
        this.hasInterstitial = hasInterstitial;
        this.startPage = "file:///android_asset/NIGERIANFOOD/" + screen.getSimpleName() + ".html";
    }

    @Test
    public void loadsItsOwnStartPageWhichLinksToTheListedPages() throws Exception {
        Activity activity = start();
        assertEquals(startPage, shadowOf(webView(activity)).getLastLoadedUrl());
        assertEquals(WebSettings.LOAD_CACHE_ELSE_NETWORK, webView(activity).getSettings().getCacheMode());
        // The start page must contain each listed page as an href exactly equal to page(part),
        // double quotes included.
        InputStream in = activity.getAssets().open("NIGERIANFOOD/" + screen.getSimpleName() + ".html");
        String html = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        for (String part : PARTS) {
            assertTrue(html.contains("href=\"" + page(part) + "\""));
        }
    }

    @Test
    public void linksLoadInTheSameWebViewAndOnlyListedOnesToast() {
        Activity activity = start();
        WebView web = webView(activity);
        // shownToastCount is cumulative within the test, so each listed URL must add exactly one
        // toast.
        int toasts = 0;
        for (String url : listedUrls()) {
            // True means the client handled the URL itself, and the last-loaded check below shows
            // it did so in the same WebView. The url argument in the asserts is the failure
            // message, naming the URL that went wrong.
            assertTrue(client(activity).shouldOverrideUrlLoading(web, url));
            assertEquals(url, ++toasts, ShadowToast.shownToastCount());
            assertEquals("Please wait ...loading", ShadowToast.getTextOfLatestToast());
            assertEquals(url, shadowOf(web).getLastLoadedUrl());
        }
        // A same-host page outside the list is still loaded in place but raises no toast, so the
        // toast depends on the full URL, not the host.
        String other = "http://" + host + "/NIGERIANFOOD/other.html";
        assertTrue(client(activity).shouldOverrideUrlLoading(web, other));
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertEquals(other, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void backWithPageHistoryGoesBackAPage() {
        Activity activity = start();
        ShadowWebView web = shadowOf(webView(activity));
        // With two history entries the shadow reports it can go back, so back must call goBack
        // instead of leaving.
        web.pushEntryToHistory(startPage);
        web.pushEntryToHistory(page("i"));
        activity.onBackPressed();
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        // No intent started: going back a page must not also relaunch MainActivity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backOnTheFirstPageGoesHomeAfterAnyLoadedInterstitial() throws Exception {
        // Screens with an interstitial run twice, with the ad loaded and then not; the others run
        // once without an ad.
        for (boolean loaded : hasInterstitial ? new boolean[] {true, false} : new boolean[] {false}) {
            Activity activity = start();
            // Swaps in a RecordingAd before back is pressed, so its counts cover only what back
            // causes.
            RecordingAd ad = hasInterstitial ? recordInterstitial(activity, loaded) : null;
            activity.onBackPressed();
            assertStarted(activity, MainActivity.class);
            assertTrue(activity.isFinishing());
            if (ad != null) {
                // When the ad is not loaded, shows must stay 0, so the screen checks isLoaded
                // before show(). Going home still happens in both cases, as asserted above.
                assertEquals(loaded ? 1 : 0, ad.shows);
                // A shown ad closes; a new one is then requested.
                assertEquals(loaded ? 1 : 0, ad.loads);
            }
        }
    }

    @Test
    public void connectionErrorBlanksThePageAndAsksToReconnectOrClose() {
        Activity activity = start();
        // Fakes a host-lookup failure through the screen's client and returns the newest dialog.
        AlertDialog dialog = connectionError(activity);
        // getLastLoadData holds the HTML given to loadData, so the failed page must be replaced by
        // a white-background page.
        assertTrue(shadowOf(webView(activity)).getLastLoadData().data.contains("bgcolor='#FFFFFF'"));
        assertTrue(dialog.isShowing());
        // Not cancelable, so only its two buttons dismiss it.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // AlertDialog delivers button clicks through a handler message, so the listener only runs
        // once the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        // The negative button restarts this same screen class, finishes the current one and
        // toasts.
        assertStarted(activity, screen);
        assertTrue(activity.isFinishing());
        assertEquals("Requires network connection", ShadowToast.getTextOfLatestToast());

        Activity other = start();
        // The positive button goes home instead.
        connectionError(other).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertStarted(other, MainActivity.class);
        assertTrue(other.isFinishing());
    }

    @Test
    public void floatingMenuDimsTheOverlayOnlyWhileExpanded() {
        Activity activity = start();
        FloatingActionsMenu menu = (FloatingActionsMenu) activity.findViewById(R.id.fab_menu);
        FrameLayout overlay = (FrameLayout) activity.findViewById(R.id.frame_layout);
        // The overlay starts fully transparent: alpha 0 of 255.
        assertEquals(0, overlay.getBackground().getAlpha());
        // Clicks the library's own expand button inside the menu, found by its id from that
        // library's R.
        menu.findViewById(com.getbase.floatingactionbutton.R.id.fab_expand_menu_button).performClick();
        assertTrue(menu.isExpanded());
        // 240 of 255 is about 94% opacity while the menu is expanded.
        assertEquals(240, overlay.getBackground().getAlpha());
        // A touch on the dimmed overlay is consumed (true) and collapses the menu. Once collapsed,
        // the overlay passes touches through (false), so it never blocks the page while the menu
        // is shut.
        assertTrue(overlay.dispatchTouchEvent(touch()));
        assertFalse(menu.isExpanded());
        assertEquals(0, overlay.getBackground().getAlpha());
        assertFalse(overlay.dispatchTouchEvent(touch()));
    }

    @Test
    public void videosButtonOpensTheTutorialsAndFinishes() {
        Activity activity = start();
        activity.findViewById(R.id.fab_videos).performClick();
        assertStarted(activity, VideoTutorial.class);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareButtonOffersAPlainTextShare() {
        Activity activity = start();
        activity.findViewById(R.id.fab_share).performClick();
        // Only the chooser is started; the ACTION_SEND intent rides inside it as EXTRA_INTENT, as
        // Intent.createChooser builds it.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share with friends", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_SUBJECT).startsWith("How to Make"));
        // Nothing may follow the store URL, not even a newline.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE));
    }

    @Test
    public void moreButtonOpensTheMakersStorePage() {
        Activity activity = start();
        activity.findViewById(R.id.fab_more).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // Only the prefix is checked; any developer id may follow id=.
        assertTrue(intent.getDataString().startsWith("https://play.google.com/store/apps/developer?id="));
    }

    @Test
    public void optionsMenuShowsAboutRatesAndLeavesForPolicyOrHome() {
        Activity activity = start();
        Menu menu = optionsMenu(activity);
        // The menu must hold exactly five items, the five whose ids this test uses.
        assertEquals(5, menu.size());
        // About and Rate keep the screen open, while Policy and Home finish it, so Home is tried
        // on a fresh activity.
        activity.onOptionsItemSelected(menu.findItem(R.id.action_about));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        activity.onOptionsItemSelected(menu.findItem(R.id.action_rate));
        // About only opened a dialog, so the next started intent is the one Rate sent.
        assertEquals(STORE, shadowOf(activity).getNextStartedActivity().getDataString());
        activity.onOptionsItemSelected(menu.findItem(R.id.action_policy));
        assertStarted(activity, policy.class);
        assertTrue(activity.isFinishing());

        Activity other = start();
        other.onOptionsItemSelected(optionsMenu(other).findItem(R.id.action_home));
        assertStarted(other, MainActivity.class);
        assertTrue(other.isFinishing());
    }

    @Test
    public void exitDialogLinksCloseItAndItsExitFinishes() {
        Activity activity = start();
        String[][] links = {{"Rate 5 Star", STORE}, {"Check Update", STORE}, {"Contact Us", "http://" + host}};
        for (String[] link : links) {
            // A fresh dialog each round, since each link click must dismiss the dialog it came
            // from.
            Dialog dialog = exitDialog(activity);
            button(dialog.getWindow().getDecorView(), link[0]).performClick();
            assertEquals(link[1], shadowOf(activity).getNextStartedActivity().getDataString());
            assertFalse(dialog.isShowing());
        }
        // Following links never finishes the screen; only Exit does.
        assertFalse(activity.isFinishing());
        Dialog dialog = exitDialog(activity);
        button(dialog.getWindow().getDecorView(), "Exit").performClick();
        assertTrue(activity.isFinishing());
        assertFalse(dialog.isShowing());
    }

    /**
     * instrumentedPackages makes Robolectric load the ads classes through its instrumenting
     * loader, so the CountingAdView shadow can replace AdView.loadAd.
     */
    @Test
    @Config(instrumentedPackages = "com.google.android.gms.ads", shadows = RecipeScreenTest.CountingAdView.class)
    public void asksItsBannerToLoad() {
        // requests is static and this test runs once per screen, so it is reset before each run.
        CountingAdView.requests = 0;
        start();
        assertEquals(1, CountingAdView.requests);
    }

    /** Counts the banner's load requests in place of the stand-in's. */
    @Implements(AdView.class)
    public static class CountingAdView extends ShadowView {
        /**
         * Static because Robolectric creates the shadow instances, which the test cannot reach. It
         * is shared by every AdView.
         */
        static int requests;

        @Implementation
        public void loadAd(AdRequest request) {
            requests++;
        }
    }

    /** An interstitial that counts what the screen asks of it, with the screen's listener. */
    static class RecordingAd extends InterstitialAd {
        int loads;
        int shows;

        RecordingAd(Context context) {
            super(context);
        }

        @Override
        public void loadAd(AdRequest request) {
            loads++;
            // Calls through so the base class's loaded flag and close-and-notify behaviour still
            // apply.
            super.loadAd(request);
        }

        @Override
        public void show() {
            shows++;
            super.show();
        }
    }

    private RecordingAd recordInterstitial(Activity activity, boolean loaded) throws Exception {
        // No setAccessible is called on this field, so the screen's mInterstitialAd must be
        // readable from this package, not private. Renaming it breaks this helper.
        Field field = screen.getDeclaredField("mInterstitialAd");
        // InterstitialAd's listener field is private, hence setAccessible. It holds whatever
        // AdListener the screen installed.
        Field listener = InterstitialAd.class.getDeclaredField("listener");
        listener.setAccessible(true);
        RecordingAd ad = new RecordingAd(activity);
        // Copies the screen's listener onto the recorder, so a closed ad still reaches the
        // screen's code.
        ad.setAdListener((AdListener) listener.get(field.get(activity)));
        if (loaded) {
            ad.loadAd(new AdRequest.Builder().build());
            // Loading through the recorder marks it loaded, and zeroing the count keeps only the
            // loads the screen itself makes.
            ad.loads = 0;
        }
        // From here on, the screen's back handling talks to the recorder.
        field.set(activity, ad);
        return ad;
    }

    private Activity start() {
        return Robolectric.buildActivity(screen).setup().get();
    }

    private String page(String part) {
        return "http://" + host + "/NIGERIANFOOD/" + screen.getSimpleName() + part + ".html";
    }

    private List<String> listedUrls() {
        List<String> urls = new java.util.ArrayList<String>();
        urls.add(startPage);
        for (String part : PARTS) {
            urls.add(page(part));
        }
        return urls;
    }

    private static WebView webView(Activity activity) {
        return (WebView) activity.findViewById(R.id.webView1);
    }

    private static WebViewClient client(Activity activity) {
        return shadowOf(webView(activity)).getWebViewClient();
    }

    private static AlertDialog connectionError(Activity activity) {
        client(activity).onReceivedError(webView(activity), WebViewClient.ERROR_HOST_LOOKUP, "offline",
                "http://unreachable.example/");
        // The cast fails if the newest dialog is anything but an AlertDialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static Menu optionsMenu(Activity activity) {
        // onCreateOptionsMenu needs a Menu to inflate into; a PopupMenu anchored on the WebView
        // provides one outside the action bar.
        Menu menu = new PopupMenu(activity, webView(activity)).getMenu();
        activity.onCreateOptionsMenu(menu);
        return menu;
    }

    private static Dialog exitDialog(Activity activity) {
        activity.onOptionsItemSelected(optionsMenu(activity).findItem(R.id.action_exit));
        return ShadowDialog.getLatestDialog();
    }

    private static Button button(View view, String text) {
        // Depth-first search by exact button text. It returns null when nothing matches, so the
        // caller's performClick then throws NullPointerException.
        if (view instanceof Button && text.equals(((Button) view).getText().toString())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = button(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static MotionEvent touch() {
        // A single ACTION_DOWN at (1,1) with time 0, enough for a listener that reacts to any
        // touch.
        return MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0);
    }

    private static void assertStarted(Activity activity, Class<?> expected) {
        // Consumes the next recorded intent, so each call checks the intent after those that
        // earlier calls took.
        assertEquals(expected.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
