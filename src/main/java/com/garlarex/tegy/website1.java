/*
 * Shows one recipe page inside the app. It displays a banner ad and loads a bundled HTML asset
 * into a WebView with JavaScript and caching on. The inner client keeps every link the page
 * follows inside that same WebView. A floating action menu offers videos, sharing and a store
 * page, and dims the screen while it is open. When a load fails, the page is blanked and the user
 * can reopen this screen or return to MainActivity. The back key walks WebView history before
 * leaving, and the options menu and a hand-built exit dialog handle the rest of the navigation.
 */
package com.garlarex.tegy;

import android.annotation.SuppressLint;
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

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class website1 extends AppCompatActivity {

    final Context context = this;
    /**
     * Shared by onCreate, onBackPressed and the inner client, which loads every followed link into
     * it; it stays null until onCreate looks it up, so no other method may run first.
     */
    private WebView webView;


    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);


        // The layout must contain adView, webView1, fab_videos, fab_share, fab_more, fab_menu and
        // frame_layout, because each lookup below is cast and used with no null check.
        setContentView(R.layout.web1);

        // Gets the reference to the banner ad view

        AdView mAdView = (AdView) findViewById(R.id.adView);

        // Create an ad request

        AdRequest adRequest =new AdRequest.Builder()

                .build();

        //start loading the ad in the background

        mAdView.loadAd(adRequest);

        this.webView = (WebView) this.findViewById(R.id.webView1);

        // The client is installed before loadUrl so that the very first page already reports
        // errors to onReceivedError and routes its links through shouldOverrideUrlLoading.
        this.webView.setWebViewClient(new MyWebViewClient());

        // The start page ships inside the app's assets, so it loads with no network; the links
        // inside it can still point at remote pages.
        this.webView.loadUrl("file:///android_asset/NIGERIANFOOD/website1.html");

        WebSettings webSettings = this.webView.getSettings();

        // JavaScript is turned on here and again in the settings block at the end of onCreate;
        // either call alone leaves it on for every page this WebView shows.
        webSettings.setJavaScriptEnabled(true);

        //We REFERENCE the Videos Floating Action Button
        final FloatingActionButton actionVideos = (FloatingActionButton) findViewById(R.id.fab_videos);
        actionVideos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent newActivity;
                // Finishing this activity right after starting the tutorial screen takes this page
                // off the back stack, so backing out of the videos does not come back here.
                newActivity = new Intent(getApplicationContext(),VideoTutorial.class);
                startActivity(newActivity);

                // overridePendingTransition only takes effect when it is called straight after
                // startActivity or finish, which is why it sits between them.
                slideOutTransition();


                finish();

            }
        });
        //We REFERENCE the Share Floating Action Button
        final FloatingActionButton actionShare = (FloatingActionButton) findViewById(R.id.fab_share);
        actionShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // ACTION_SEND with type text/plain lets any app that accepts shared text receive
                // the subject and body; createChooser shows the picker every time, even if the
                // user has set a default app.
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                String shareBody = "Get How to Make Nigerrian Food App on Google Play Store. Enhance your skill - https://play.google.com/store/apps/details?id=com.garlarex.tegy";
                sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "How to Make Nigerrian Food App for Android ");
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sharingIntent, "Share with friends"));

            }
        });

        //We REFERENCE the More Floating Action Button
        final FloatingActionButton actionMore = (FloatingActionButton) findViewById(R.id.fab_more);
        actionMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Dialog action = new Dialog(website1.this);

                // ACTION_VIEW hands the store address to whichever app handles it; this activity
                // stays open, so back returns to the same page.
                Intent ge1 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio"));
                startActivity(ge1);


                action.dismiss();

            }
        });

        //IMPLEMENTING FLOATING ACTION BUTTON
        final FrameLayout colorOverlay = (FrameLayout)findViewById(R.id.frame_layout);
        // The overlay starts fully transparent (alpha 0 of 255) so the page shows while the menu
        // is closed; this requires frame_layout to have a background drawable, since getBackground
        // is used without a null check.
        colorOverlay.getBackground().setAlpha(0);

        final FloatingActionsMenu actionMenu =(FloatingActionsMenu) findViewById(R.id.fab_menu);
        actionMenu.setOnFloatingActionsMenuUpdateListener(new FloatingActionsMenu.OnFloatingActionsMenuUpdateListener() {
            @Override
            public void onMenuExpanded() {
                // An alpha of 240 out of 255 is about 94 percent opaque, which nearly hides the
                // page behind the open menu.
                colorOverlay.getBackground().setAlpha(240);
                colorOverlay.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v,  MotionEvent event) {

                        // Returning true consumes every touch on the overlay, so nothing reaches
                        // the WebView while the menu is open, and any tap simply closes the menu.
                        actionMenu.collapse();
                        return true;

                    }
                });
            }

            @Override
            public void onMenuCollapsed() {
                colorOverlay.getBackground().setAlpha(0);
                // Clearing the listener on collapse lets touches reach the page again.
                colorOverlay.setOnTouchListener(null);

            }
        });


        // 5 * 1024 * 1024 = 5,242,880 bytes of application cache, stored in the app's private
        // cache directory.
        webView.getSettings().setAppCacheMaxSize( 5 * 1024 * 1024); // 5MB
        webView.getSettings().setAppCachePath( getApplicationContext().getCacheDir().getAbsolutePath() );
        webView.getSettings().setAllowFileAccess( true );
        webView.getSettings().setAppCacheEnabled( true );
        webView.getSettings().setJavaScriptEnabled( true );
        webView.getSettings().setCacheMode( WebSettings.LOAD_DEFAULT );
        // Only the last setCacheMode call counts, so a cached copy is used whenever one exists,
        // even a stale one, and the network is used only when nothing is cached.
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

    }

    protected void slideInTransition() {
        // The next screen slides in from the right while the current one fades back.
        overridePendingTransition(R.anim.slide_in_right, R.anim.fade_back);

    }

    protected void slideOutTransition() {
        // The current screen slides out to the right while the next one fades forward.
        overridePendingTransition(R.anim.fade_forward, R.anim.slide_out_right);

    }

    /**
     * History comes first. For example, after opening the asset page and following two links, two
     * back presses step back through those pages and the third leaves for MainActivity.
     */
    public void onBackPressed() {
        if (this.webView.canGoBack()) {
            this.webView.goBack();
            slideOutTransition();
        } else {
            // super.onBackPressed is never called; MainActivity is started explicitly and this
            // screen is finished, so it does not stay on the stack.
            Intent go = new Intent(getApplicationContext(),MainActivity.class);
            startActivity(go);

            slideInTransition();

            finish();

        }

    }

    //check internet connection

    public class MyWebViewClient extends WebViewClient {


        @Override

        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

            // Loading an empty white document replaces the WebView's built-in error page, so the
            // failed content is not shown behind the dialog.
            view.loadData("<html><body bgcolor='#FFFFFF'></body></html>", "text/html", null);

            AlertDialog.Builder Connectionerror = new AlertDialog.Builder(website1.this);

            Connectionerror.setIcon(R.drawable.connect);

            // Because the dialog is not cancelable, neither the back key nor a tap outside closes
            // it; the user has to pick RECONNECT or CLOSE.
            Connectionerror.setCancelable(false);

            Connectionerror.setTitle("CONNECTION ERROR");

            Connectionerror.setMessage("You have no internet connection");

            Connectionerror.setNegativeButton("RECONNECT", new DialogInterface.OnClickListener() {

                @Override

                public void onClick(DialogInterface dialog, int which) {

                    // This starts a fresh instance of the activity, which loads the asset start
                    // page again, and finishes the current one; the address that failed is not
                    // retried directly.
                    Intent click1 = new Intent(getApplicationContext(),website1.class);

                    startActivity(click1);

                    finish();

                    Toast.makeText(getApplicationContext(), "Requires network connection", Toast.LENGTH_LONG).show();

                }

            });

            Connectionerror.setPositiveButton("CLOSE", new DialogInterface.OnClickListener() {

                @Override

                public void onClick(DialogInterface dialog, int which) {

                    // CLOSE gives up on the page and returns to MainActivity, finishing this
                    // screen.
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

            // The checks are separate ifs, but a string can equal only one literal, so at most one
            // toast appears; any other address loads without a toast.
            if (connecturl.equals("file:///android_asset/NIGERIANFOOD/website1.html")) {

                Toast.makeText(website1.this, "Please wait ...loading", Toast.LENGTH_LONG).show();
            }
            if (connecturl.equals("http://examplestudio.example/NIGERIANFOOD/website1i.html")) {

                Toast.makeText(website1.this, "Please wait ...loading", Toast.LENGTH_LONG).show();
            }
            if (connecturl.equals("http://examplestudio.example/NIGERIANFOOD/website1ii.html")) {

                Toast.makeText(website1.this, "Please wait ...loading", Toast.LENGTH_LONG).show();
            }
            if (connecturl.equals("http://examplestudio.example/NIGERIANFOOD/website1iii.html")) {

                Toast.makeText(website1.this, "Please wait ...loading", Toast.LENGTH_LONG).show();
            }
            if (connecturl.equals("http://examplestudio.example/NIGERIANFOOD/website1iv.html")) {

                Toast.makeText(website1.this, "Please wait ...loading", Toast.LENGTH_LONG).show();
            }
            if (connecturl.equals("http://examplestudio.example/NIGERIANFOOD/website1v.html")) {

                Toast.makeText(website1.this, "Please wait ...loading", Toast.LENGTH_LONG).show();
            }
            if (connecturl.equals("http://examplestudio.example/NIGERIANFOOD/website1vi.html")) {

                Toast.makeText(website1.this, "Please wait ...loading", Toast.LENGTH_LONG).show();
            }
            if (connecturl.equals("http://examplestudio.example/NIGERIANFOOD/website1vii.html")) {

                Toast.makeText(website1.this, "Please wait ...loading", Toast.LENGTH_LONG).show();
            }
            if (connecturl.equals("http://examplestudio.example/NIGERIANFOOD/website1viii.html")) {

                Toast.makeText(website1.this, "Please wait ...loading", Toast.LENGTH_LONG).show();
            }
            if (connecturl.equals("http://examplestudio.example/NIGERIANFOOD/website1ix.html")) {

                Toast.makeText(website1.this, "Please wait ...loading", Toast.LENGTH_LONG).show();
            }


            // Loading into the shared WebView and returning true keeps every link inside the app,
            // external sites included, instead of passing it to a browser.
            webView.loadUrl(connecturl);

            return true;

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
     * Each branch runs its action, and super's result is returned whether or not a branch matched.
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
        // This does the same as the back key's fallback, but with the slide-out animation.
        Intent go = new Intent(getApplicationContext(),MainActivity.class);
        startActivity(go);

        slideOutTransition();


        finish();

    }

    public void Policy() {
        Intent go = new Intent(getApplicationContext(),policy.class);
        startActivity(go);

        slideOutTransition();


        finish();

    }
    public void About() {
        // The dialog is inflated from the about layout; it does not touch the activity, which
        // stays open underneath.
        final Dialog action = new Dialog(this);
        action.setContentView(R.layout.about);

        action.setTitle("About");
        action.show();
    }
    public void Rate() {
        final Dialog action = new Dialog(this);

        // The store listing opens in whichever app handles ACTION_VIEW, and this screen stays
        // open.
        Intent ge1 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.garlarex.tegy"));
        startActivity(ge1);


        action.dismiss();
    }

    /**
     * The dialog is built in code: three link buttons share one TableRow, with a text line and an
     * Exit button stacked below them. Only Exit finishes the activity; the other buttons open a
     * link and close the dialog but leave this screen in place.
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
        // The padding is 4 pixels left and right, 0 on top and 10 below, which separates the text
        // from the Exit button.
        infotext.setPadding(4, 0, 4, 10);
        linearLayout.addView(infotext);
        Button exitbutton = new Button(this);
        exitbutton.setText("Exit");
        exitbutton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                // The dialog is dismissed before finish so its window is not left attached to an
                // activity that is being destroyed.
                action.dismiss();
                finish();
            }
        });

        linearLayout.addView(exitbutton);

        action.setContentView(linearLayout);

        action.show();

    }

}
