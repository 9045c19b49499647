/*
 * Shows one recipe page inside the app. It displays a banner ad and keeps a full-screen
 * interstitial ad loaded in the background, and it loads a bundled HTML asset into a WebView that
 * the inner client keeps in charge of every followed link. A floating action menu with a dimming
 * overlay offers videos, sharing and a store page. Load errors blank the page and offer a restart
 * or a return to MainActivity. The back key first walks WebView history, and on leaving it shows
 * the interstitial if one has finished loading.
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
import android.view.View.OnClickListener;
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
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class website10 extends AppCompatActivity {
    final Context context = this;
    /**
     * Created in onCreate and read in onBackPressed; after the first request it always has a
     * request either in flight or loaded, because each close triggers a new load.
     */
    InterstitialAd mInterstitialAd;
    /**
     * Shared by onCreate, onBackPressed and the inner client; it is null until onCreate looks it
     * up.
     */
    private WebView webView;

    @Override
    protected void onCreate(Bundle  savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This reuses the web1 layout, so the same view ids must exist: adView, webView1, the
        // three fab buttons, fab_menu and frame_layout.
        setContentView(R.layout.web1);

        AdView adview = (AdView) findViewById(R.id.adView);

        AdRequest request = new AdRequest
                .Builder()
                .build();
        adview.loadAd(request);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interestitial_ad_unit_id));
        // Reloading as soon as an ad closes means a later exit can show a fresh ad instead of one
        // already used.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();

            }
        });
        // The first request goes out at startup so that an ad may be ready by the time the user
        // backs out.
        requestNewInterstitial();
        this.webView = (WebView) this.findViewById(R.id.webView1);
        // Installing the client before the first load lets that load's errors and link clicks
        // reach MyWebViewClient.
        this.webView.setWebViewClient(new MyWebViewClient());
        this.webView.loadUrl("file:///android_asset/NIGERIANFOOD/website10.html");
        WebSettings webSettings = this.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        //We REFERENCE the Videos Floating Action Button
        final com.getbase.floatingactionbutton.FloatingActionButton actionVideos = (com.getbase.floatingactionbutton.FloatingActionButton) findViewById(R.id.fab_videos);
        actionVideos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent newActivity;
                // Finishing after starting the tutorial screen takes this page off the back stack.
                newActivity = new Intent(getApplicationContext(),VideoTutorial.class);
                startActivity(newActivity);

                slideOutTransition();


                finish();

            }
        });

        final com.getbase.floatingactionbutton.FloatingActionButton actionShare = (com.getbase.floatingactionbutton.FloatingActionButton) findViewById(R.id.fab_share);
        actionShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Plain-text ACTION_SEND shown through a chooser, so the user picks the receiving
                // app every time.
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                String shareBody = "Get How to Make Nigerian Food App on Google Play Store. Enhance your skill - https://play.google.com/store/apps/details?id=com.garlarex.tegy";
                sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "How to Make Nigerian Food App for Android ");
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sharingIntent, "Share with friends"));

            }
        });

        //We REFERENCE the More Floating Action Button
        final com.getbase.floatingactionbutton.FloatingActionButton actionMore = (com.getbase.floatingactionbutton.FloatingActionButton) findViewById(R.id.fab_more);
        actionMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Dialog action = new Dialog(website10.this);

                // This activity is not finished, so back from the store page returns here.
                Intent ge1 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio"));
                startActivity(ge1);


                action.dismiss();

            }
        });



        //IMPLEMENTING FLOATING ACTION BUTTON
        final com.getbase.floatingactionbutton.FloatingActionsMenu actionMenu;
        final FrameLayout colorOverlay = (FrameLayout)findViewById(R.id.frame_layout);
        // The overlay is transparent while the menu is closed; its background drawable must exist
        // because it is used without a null check.
        colorOverlay.getBackground().setAlpha(0);

        actionMenu =(com.getbase.floatingactionbutton.FloatingActionsMenu) findViewById(R.id.fab_menu);
        actionMenu.setOnFloatingActionsMenuUpdateListener(new com.getbase.floatingactionbutton.FloatingActionsMenu.OnFloatingActionsMenuUpdateListener() {
            @Override
            public void onMenuExpanded() {
                // An alpha of 240 out of 255 nearly hides the page while the menu is open.
                colorOverlay.getBackground().setAlpha(240);
                colorOverlay.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v,  MotionEvent event) {

                        // Consuming the touch keeps it away from the WebView, and any tap on the
                        // overlay closes the menu.
                        actionMenu.collapse();
                        return true;

                    }
                });
            }

            @Override
            public void onMenuCollapsed() {
                colorOverlay.getBackground().setAlpha(0);
                // Removing the touch listener lets taps reach the page again once the menu is
                // closed.
                colorOverlay.setOnTouchListener(null);

            }
        });


        // 5 * 1024 * 1024 = 5,242,880 bytes of application cache, kept in the app's private cache
        // directory.
        webView.getSettings().setAppCacheMaxSize( 5 * 1024 * 1024); // 5MB
        webView.getSettings().setAppCachePath( getApplicationContext().getCacheDir().getAbsolutePath() );
        webView.getSettings().setAllowFileAccess( true );
        webView.getSettings().setAppCacheEnabled( true );
        webView.getSettings().setJavaScriptEnabled( true );
        webView.getSettings().setCacheMode( WebSettings.LOAD_DEFAULT );
        // Only this last cache mode applies: a cached copy is preferred whenever one exists, and
        // the network is used only on a miss.
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

    }
    protected void slideInTransition() {
        overridePendingTransition(R.anim.slide_in_right, R.anim.fade_back);

    }

    protected void slideOutTransition() {
        overridePendingTransition(R.anim.fade_forward, R.anim.slide_out_right);

    }

    /**
     * Unlike the forward paths, stepping back through history plays no custom transition. On
     * leaving, MainActivity is started first and the ad, if ready, is shown before finish.
     */
    public void onBackPressed() {
        if (this.webView.canGoBack()) {
            this.webView.goBack();

        } else {
            startActivity(new Intent(getApplicationContext(),
                    MainActivity.class));
            slideOutTransition();

            // isLoaded is false while a request is still pending or after it failed; in that case
            // the screen closes with no ad rather than waiting.
            if (mInterstitialAd.isLoaded()) {

                // show is called before finish in this branch, and both branches end the activity,
                // so it never stays on the back stack.
                mInterstitialAd.show();

                finish();


            } else {

                finish();


            }


        }

    }

    //menu navigation

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }
    /**
     * The ifs are independent, and super's result is returned after any matching action has run.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();

        if (id == R.id.action_about) {
            About();
        }
        if (id == R.id.action_home) {
            Home();
        }
        if (id == R.id.action_rate) {
            Rate();
        }
        if (id == R.id.action_exit) {
            Exit();
        }
        if (id == R.id.action_policy) {
            Policy();
        }

        return super.onOptionsItemSelected(item);
    }

    public void Home() {
        // This starts MainActivity and finishes this screen, so it does not stay on the stack.
        Intent go = new Intent(getApplicationContext(),MainActivity.class);
        startActivity(go);

        slideOutTransition();


        finish();

    }

    public void Policy() {
        // Finishing after the start means back from the policy screen does not return here.
        Intent go = new Intent(getApplicationContext(),policy.class);
        startActivity(go);

        slideOutTransition();


        finish();

    }
    public void About() {
        // The dialog shows the about layout over this screen without changing navigation.
        final Dialog action = new Dialog(this);
        action.setContentView(R.layout.about);

        action.setTitle("About");
        action.show();
    }
    public void Rate() {
        final Dialog action = new Dialog(this);

        // The store listing opens through ACTION_VIEW, and this screen remains open behind it.
        Intent ge1 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.garlarex.tegy"));
        startActivity(ge1);


        action.dismiss();
    }

    /**
     * The exit dialog is assembled in code: a row of three link buttons, a text line, then an Exit
     * button. Only Exit closes the activity, and it does so without showing the interstitial that
     * the back path may show.
     */
    public void Exit() {
        final Dialog action = new Dialog(this);

        action.setTitle("If you love this App!");

        LinearLayout linearLayout= new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        TableLayout tableLayout = new TableLayout(this);
        TableRow tableRow = new TableRow(this);
        Button butview1 = new Button(this);
        butview1.setText("Rate 5 Star");
        butview1.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent ge1 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.garlarex.tegy"));
                startActivity(ge1);

                action.dismiss();

            }
        });

        tableRow.addView(butview1);

        Button butview2 = new Button(this);
        butview2.setText("Check Update");
        butview2.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent ge2 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.garlarex.tegy"));
                startActivity(ge2);

                action.dismiss();
            }
        });
        tableRow.addView(butview2);

        Button butview3 = new Button(this);
        butview3.setText("Contact Us");
        butview3.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent ge3 = new Intent(Intent.ACTION_VIEW, Uri.parse("http://examplestudio.example"));
                startActivity(ge3);

                action.dismiss();
            }
        });
        tableRow.addView(butview3);

        tableLayout.addView(tableRow);

        linearLayout.addView(tableLayout);
        TextView infotext = new TextView(this);
        infotext.setText("This App was developed by Example Studio.For those using this app, Thanks for your support");
        // The padding is 4 pixels left and right, 0 on top and 10 below, giving space above the
        // Exit button.
        infotext.setPadding(4, 0, 4, 10);
        linearLayout.addView(infotext);
        Button exitbutton = new Button(this);
        exitbutton.setText("Exit");
        exitbutton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                // Dismissing before finish keeps the dialog's window from outliving the activity.
                action.dismiss();
                finish();
            }
        });

        linearLayout.addView(exitbutton);

        action.setContentView(linearLayout);

        action.show();
    }


    /**
     * Builds a default AdRequest and starts loading the interstitial; loadAd works in the
     * background, so isLoaded stays false until it completes.
     */
    private void requestNewInterstitial() {

        AdRequest adrequest = new AdRequest
                .Builder()
                .build();

        mInterstitialAd.loadAd(adrequest);
    }
    //check internet connection

    public class MyWebViewClient extends WebViewClient {


        @Override

        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

            // An empty white document replaces the WebView's own error page before the dialog
            // appears.
            view.loadData("<html><body bgcolor='#FFFFFF'></body></html>", "text/html", null);

            AlertDialog.Builder Connectionerror = new AlertDialog.Builder(website10.this);

            Connectionerror.setIcon(R.drawable.connect);

            // Not cancelable, so the user has to choose RECONNECT or CLOSE.
            Connectionerror.setCancelable(false);

            Connectionerror.setTitle("CONNECTION ERROR");

            Connectionerror.setMessage("You have no internet connection");

            Connectionerror.setNegativeButton("RECONNECT", new DialogInterface.OnClickListener() {

                @Override

                public void onClick(DialogInterface dialog, int which) {

                    // This launches a fresh instance of this screen, which starts again from the
                    // asset page, and finishes the failed one; it creates a new interstitial and
                    // sends a new ad request.
                    Intent click1 = new Intent(getApplicationContext(),website10.class);

                    startActivity(click1);

                    finish();

                    Toast.makeText(getApplicationContext(), "Requires network connection", Toast.LENGTH_LONG).show();

                }

            });

            Connectionerror.setPositiveButton("CLOSE", new DialogInterface.OnClickListener() {

                @Override

                public void onClick(DialogInterface dialog, int which) {

                    // CLOSE returns to MainActivity without showing the interstitial.
                    Intent click2 = new Intent(getApplicationContext(),MainActivity.class);

                    startActivity(click2);


                    slideOutTransition();


                    finish();


                }


            });

            Connectionerror.show();

        }

        //load webpage

        @Override

        public boolean shouldOverrideUrlLoading(WebView view, String connecturl) {

            // Only these ten exact addresses get the loading toast; a link with any other
            // spelling, such as a different query or scheme, loads silently.
            if (connecturl.equals("file:///android_asset/NIGERIANFOOD/website10.html")) {

                Toast.makeText(website10.this, "Please wait ...loading", Toast.LENGTH_LONG).show();
            }
            if (connecturl.equals("http://examplestudio.example/NIGERIANFOOD/website10i.html")) {

                Toast.makeText(website10.this, "Please wait ...loading", Toast.LENGTH_LONG).show();
            }
            if (connecturl.equals("http://examplestudio.example/NIGERIANFOOD/website10ii.html")) {

                Toast.makeText(website10.this, "Please wait ...loading", Toast.LENGTH_LONG).show();
            }
            if (connecturl.equals("http://examplestudio.example/NIGERIANFOOD/website10iii.html")) {

                Toast.makeText(website10.this, "Please wait ...loading", Toast.LENGTH_LONG).show();
            }
            if (connecturl.equals("http://examplestudio.example/NIGERIANFOOD/website10iv.html")) {

                Toast.makeText(website10.this, "Please wait ...loading", Toast.LENGTH_LONG).show();
            }
            if (connecturl.equals("http://examplestudio.example/NIGERIANFOOD/website10v.html")) {

                Toast.makeText(website10.this, "Please wait ...loading", Toast.LENGTH_LONG).show();
            }
            if (connecturl.equals("http://examplestudio.example/NIGERIANFOOD/website10vi.html")) {

                Toast.makeText(website10.this, "Please wait ...loading", Toast.LENGTH_LONG).show();
            }
            if (connecturl.equals("http://examplestudio.example/NIGERIANFOOD/website10vii.html")) {

                Toast.makeText(website10.this, "Please wait ...loading", Toast.LENGTH_LONG).show();
            }
            if (connecturl.equals("http://examplestudio.example/NIGERIANFOOD/website10viii.html")) {

                Toast.makeText(website10.this, "Please wait ...loading", Toast.LENGTH_LONG).show();
            }
            if (connecturl.equals("http://examplestudio.example/NIGERIANFOOD/website10ix.html")) {

                Toast.makeText(website10.this, "Please wait ...loading", Toast.LENGTH_LONG).show();
            }


            // Every followed link, local or remote, is loaded into the shared WebView, and
            // returning true stops the system from opening it in a browser.
            webView.loadUrl(connecturl);

            return true;

        }

    }


}
