/*
 * Shows one recipe page bundled in the app's assets inside a WebView, surrounded by a banner ad, a
 * floating action menu and an options menu. onCreate wires every view and listener.
 * MyWebViewClient keeps every link the page follows inside the same WebView, and when a load fails
 * it swaps in a blank page and a blocking dialog. Back first walks the WebView's own history and
 * returns to MainActivity only when that history is empty. Moving to another screen of the app
 * always starts the target activity and finishes this one, so this screen never stays underneath
 * it.
 */
package com.garlarex.tegy;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class website5 extends AppCompatActivity {

    final Context context = this;
    /**
     * Assigned once in onCreate and read by onBackPressed and by MyWebViewClient when it follows
     * links.
     */
    private WebView webView;

    /**
     * setContentView must run before any findViewById below, otherwise each lookup returns null
     * and the casts and listener calls that follow throw.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web1);

        // A default AdRequest loads the banner asynchronously into the layout's AdView, so the
        // rest of setup does not wait for it.
        AdView mAdView = (AdView)findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        
        webView = (WebView)findViewById(R.id.webView1);
        // The custom client is attached before the first loadUrl so that the initial page load and
        // any error on it already go through MyWebViewClient.
        webView.setWebViewClient(new MyWebViewClient());
        webView.loadUrl("file:///android_asset/NIGERIANFOOD/website5.html");
        webView.getSettings().setJavaScriptEnabled(true);



        // Opens the video list and finishes this screen; the transition is called straight after
        // startActivity because overridePendingTransition applies to the switch that was just
        // requested.
        findViewById(R.id.fab_videos).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), VideoTutorial.class);
                startActivity(i);
                slideOutTransition();
                finish();
            }
        });

        findViewById(R.id.fab_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_SEND with text/plain lets any app that accepts plain text receive the
                // subject and link; createChooser makes the system show the picker every time
                // instead of reusing a default app.
                Intent shareintent = new Intent(Intent.ACTION_SEND);
                shareintent.setType("text/plain");
                shareintent.putExtra(Intent.EXTRA_SUBJECT, "How to Make Nigerrian Food App for Android ");
                shareintent.putExtra(Intent.EXTRA_TEXT,
                        "Get How to Make Nigerrian Food App on Google Play Store. Enhance your skill - " +
                                "https://play.google.com/store/apps/details?id=com.garlarex.tegy");
                startActivity(Intent.createChooser(shareintent, "Share with friends"));
            }
        });

        findViewById(R.id.fab_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(website5.this);
                // ACTION_VIEW hands the store link to whichever app handles it, and this screen
                // stays open underneath.
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio")));
                dialog.dismiss();
            }
        });

        // The dimming frame starts fully transparent (alpha 0 of 255), so it is invisible until
        // the floating menu opens.
        final FrameLayout frameLayout = (FrameLayout)findViewById(R.id.frame_layout);
        frameLayout.getBackground().setAlpha(0);

        final FloatingActionsMenu fabMenu = (FloatingActionsMenu)findViewById(R.id.fab_menu);
        // Expanding raises the frame to alpha 240 of 255, about 94 percent opaque, and installs a
        // touch listener that collapses the menu and returns true so the touch is consumed and
        // never reaches the WebView below. Collapsing restores alpha 0 and removes the listener so
        // touches pass through again; the two callbacks must stay paired or the frame keeps
        // swallowing touches after the menu closes.
        fabMenu.setOnFloatingActionsMenuUpdateListener(new FloatingActionsMenu.OnFloatingActionsMenuUpdateListener() {
            public void onMenuExpanded() {
                frameLayout.getBackground().setAlpha(240);
                frameLayout.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        fabMenu.collapse();
                        return true;
                    }
                });
            }

            public void onMenuCollapsed() {
                frameLayout.getBackground().setAlpha(0);
                frameLayout.setOnTouchListener(null);
            }
        });


        // 5 * 1024 * 1024 = 5,242,880 bytes, stored under the app's private cache directory given
        // on the next line.
        webView.getSettings().setAppCacheMaxSize(5 * 1024 * 1024); // 5MB
        webView.getSettings().setAppCachePath(getApplicationContext().getCacheDir().getAbsolutePath());
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // This second call replaces LOAD_DEFAULT, so the WebView uses any cached copy, even an
        // expired one, and goes to the network only on a cache miss.
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

    }


    /**
     * The incoming screen slides in from the right while the leaving one uses fade_back; callers
     * invoke this right after startActivity so it applies to that switch.
     */
    protected void slideInTransition(){
        overridePendingTransition(
                R.anim.slide_in_right, R.anim.fade_back);
    }

    /**
     * The reverse pairing: the new screen enters with fade_forward and the leaving one slides out
     * to the right.
     */
    protected void slideOutTransition(){
        overridePendingTransition(
                R.anim.fade_forward, R.anim.slide_out_right);
    }

    /**
     * A user who followed links goes back page by page through the WebView history, each step with
     * the slide-out animation. Only at the first page does back leave, by starting MainActivity
     * and finishing instead of using the default back behaviour.
     */
    @Override
    public void onBackPressed() {
        if (webView.canGoBack() == true)
        {
            webView.goBack();
            slideOutTransition();
            return;
        }
        else
        {
            Intent i = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(i);
            slideInTransition();
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
           getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * Each menu id is compared in turn; resource ids are distinct, so at most one helper runs per
     * selection. The base class result is returned in every case, including when a helper already
     * handled the item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_about)
        {
            About();
        }
        if (id == R.id.action_home)
        {
            Home();
        }
        if (id == R.id.action_rate)
        {
            Rate();
        }
        if (id == R.id.action_exit)
        {
            Exit();
        }
        if (id == R.id.action_policy)
        {
            Policy();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Starting MainActivity and then finishing, with the slide-out animation between, means back
     * from MainActivity does not return here.
     */
    public  void Home()
    {
        Intent i = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(i);
        slideOutTransition();
        finish();
    }

    /**
     * Same pattern as Home, but the target is the policy screen.
     */
    public  void Policy()
    {
        Intent i = new Intent(getApplicationContext(), policy.class);
        startActivity(i);
        slideOutTransition();
        finish();
    }

    /**
     * Inflates the about layout into a plain Dialog owned by this activity; nothing here keeps a
     * reference to it after show.
     */
    public  void About()
    {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.about);
        dialog.setTitle("About");
        dialog.show();
    }

    /**
     * Opens this app's store listing through ACTION_VIEW while this screen stays open beneath it.
     */
    public  void Rate()
    {
        final Dialog dialog = new Dialog(this);
        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.garlarex.tegy")));
        dialog.dismiss();
    }

    /**
     * Builds the leave dialog entirely in code: a vertical LinearLayout holding a one-row
     * TableLayout of three buttons, then a thank-you text, then an Exit button. Rate 5 Star and
     * Check Update open the same store listing. Every listener captures the final dialog so it can
     * dismiss it after acting.
     */
    public  void Exit()
    {
        final Dialog dialog = new Dialog(this);
        dialog.setTitle("If you love this App!");

        LinearLayout ll2 = new LinearLayout(this);
        ll2.setOrientation(LinearLayout.VERTICAL);

        TableLayout tl2 = new TableLayout(this);
        TableRow row1 = new TableRow(this);

        final Button btnRate = new Button(this);
        btnRate.setText("Rate 5 Star");
        btnRate.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.garlarex.tegy")));
                dialog.dismiss();
            }
        });
        row1.addView(btnRate);

        final Button btnUpdate = new Button(this);
        btnUpdate.setText("Check Update");
        btnUpdate.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.garlarex.tegy")));
                dialog.dismiss();
            }
        });
        row1.addView(btnUpdate);

        final Button btnContact = new Button(this);
        btnContact.setText("Contact Us");
        btnContact.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://foodapps.example")));
                dialog.dismiss();
            }
        });
        row1.addView(btnContact);

        tl2.addView(row1);
        ll2.addView(tl2);

        TextView tv = new TextView(this);
        tv.setText("This App was developed by Sample Studio.For those using this app, Thanks for your support");
        // Padding is in pixels: 4 left and right, 0 top and 10 bottom, which spaces the text from
        // the Exit button below.
        tv.setPadding(4, 0, 4, 10);
        ll2.addView(tv);

        final Button btnExit = new Button(this);
        btnExit.setText("Exit");
        // The dialog is dismissed before finish so its window is not left attached to a finishing
        // activity; finish closes only this screen.
        btnExit.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                dialog.dismiss();
                finish();
            }
        });
        ll2.addView(btnExit);
        dialog.setContentView(ll2);
        dialog.show();
    }

    /**
     * Declared as an inner, non-static class so its callbacks can reach the activity's webView
     * field, startActivity and the transition helpers.
     */
    public class MyWebViewClient extends WebViewClient
    {
        /**
         * Uses the older four-argument error callback. It first replaces the error page with an
         * empty white page, then shows a dialog the user must answer. RECONNECT starts a fresh
         * instance of this activity and finishes the current one, which loads the start page again
         * from scratch; CLOSE returns to MainActivity.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            view.loadData("<html><body bgcolor='#FFFFFF'></body></html>", "text/html", null);
            AlertDialog.Builder builder = new AlertDialog.Builder(website5.this);
            builder.setIcon(R.drawable.connect);
            // Not cancelable, so back cannot close the dialog without one of the two buttons being
            // picked.
            builder.setCancelable(false);
            builder.setTitle("CONNECTION ERROR");
            builder.setMessage("You have no internet connection");
            builder.setNegativeButton("RECONNECT", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    Intent i = new Intent(getApplicationContext(), website5.class);
                    startActivity(i);
                    finish();
                    // The application context keeps the toast valid even though this activity has
                    // just been told to finish.
                    Toast.makeText(getApplicationContext(), "Requires network connection", Toast.LENGTH_LONG).show();
                }
            });
            builder.setPositiveButton("CLOSE", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    Intent i = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(i);
                    slideOutTransition();
                    finish();
                }
            });
            builder.show();
        }


        /**
         * Every URL the page navigates to is loaded into the same WebView and true is returned, so
         * no link leaves for an external browser. The equality checks only decide whether a
         * loading toast appears: the local start page and the nine remote pages named below get
         * one, while any other URL loads silently. A URL can equal only one of these strings, so
         * at most one toast shows per navigation.
         */
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            if (url.equals("file:///android_asset/NIGERIANFOOD/website5.html"))
            {
                Toast.makeText(website5.this, "Please wait ...loading", Toast.LENGTH_LONG).show();
            }

            if (url.equals("http://foodapps.example/NIGERIANFOOD/website5i.html"))
            {
                Toast.makeText(website5.this, "Please wait ...loading", Toast.LENGTH_LONG).show();
            }
            if (url.equals("http://foodapps.example/NIGERIANFOOD/website5ii.html"))
            {
                Toast.makeText(website5.this, "Please wait ...loading", Toast.LENGTH_LONG).show();
            }
            if (url.equals("http://foodapps.example/NIGERIANFOOD/website5iii.html"))
            {
                Toast.makeText(website5.this, "Please wait ...loading", Toast.LENGTH_LONG).show();
            }
            if (url.equals("http://foodapps.example/NIGERIANFOOD/website5iv.html"))
            {
                Toast.makeText(website5.this, "Please wait ...loading", Toast.LENGTH_LONG).show();
            }
            if (url.equals("http://foodapps.example/NIGERIANFOOD/website5v.html"))
            {
                Toast.makeText(website5.this, "Please wait ...loading", Toast.LENGTH_LONG).show();
            }
            if (url.equals("http://foodapps.example/NIGERIANFOOD/website5vi.html"))
            {
                Toast.makeText(website5.this, "Please wait ...loading", Toast.LENGTH_LONG).show();
            }
            if (url.equals("http://foodapps.example/NIGERIANFOOD/website5vii.html"))
            {
                Toast.makeText(website5.this, "Please wait ...loading", Toast.LENGTH_LONG).show();
            }
            if (url.equals("http://foodapps.example/NIGERIANFOOD/website5viii.html"))
            {
                Toast.makeText(website5.this, "Please wait ...loading", Toast.LENGTH_LONG).show();
            }
            if (url.equals("http://foodapps.example/NIGERIANFOOD/website5ix.html"))
            {
                Toast.makeText(website5.this, "Please wait ...loading", Toast.LENGTH_LONG).show();
            }



            // The outer field is used rather than the view parameter; here both are the one
            // WebView this client was attached to in onCreate.
            webView.loadUrl(url);
            return true;
        }

    }




    
}
