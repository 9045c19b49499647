/*
 * Shows one bundled recipe page in a WebView, in an activity that also has a banner ad, an
 * interstitial ad, a floating action menu and an options menu. onCreate starts loading an
 * interstitial, loads the asset page and wires the menu buttons. The inner WebViewClient keeps
 * every followed link inside the same WebView, and on a failed load it blanks the page and shows a
 * blocking dialog. When back finds no WebView history, the activity starts MainActivity and shows
 * the interstitial if one has finished loading. Many other exits start the next activity, apply a
 * slide transition and finish this one.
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
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class website8 extends AppCompatActivity {
    /**
     * Created in onCreate and reloaded after each close. onBackPressed reads it to decide whether
     * an ad can be shown.
     */
    InterstitialAd mInterstitialAd;
    /**
     * Kept as a field because the back handler and the inner WebViewClient use it after onCreate.
     */
    private WebView webView;
    final Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must contain every id looked up below. Each view is cast and used directly,
        // so a missing id fails at its first call.
        setContentView(R.layout.web1);

        // Load an ad into the AdMob banner view.
        AdView adView = (AdView) findViewById(R.id.adView);
        // A plain banner request with no targeting, issued once per creation.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        //Calling the InterestitialAd and setting it
        mInterstitialAd = new InterstitialAd(this);
        // The ad unit id comes from a string resource, so it can be changed without touching this
        // code.
        mInterstitialAd.setAdUnitId(getString(R.string.interestitial_ad_unit_id));

        mInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                // When an ad is closed, a new one starts loading so that a later back press can
                // show another.
                requestNewInterstitial();
            }
        });
        //Requesting for new interstitial
        requestNewInterstitial();

        webView = (WebView) findViewById(R.id.webView1);
        // Set before the first loadUrl so that the asset page and every later link pass through
        // MyWebViewClient.
        webView.setWebViewClient(new MyWebViewClient());
        webView.loadUrl("file:///android_asset/NIGERIANFOOD/website8.html");
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        findViewById(R.id.fab_videos).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // code to go to the video tutorials
                Intent intent = new Intent(getApplicationContext(), VideoTutorial.class);
                // Starts the next activity, sets the transition for that switch, then finishes
                // this one so it leaves the back stack.
                startActivity(intent);
                slideOutTransition();
                finish();
            }
        });

        findViewById(R.id.fab_share).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //code to share App
                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "How to Make Nigerian Food App for Android ");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Get How to Make Nigerian Food App on Google Play Store. Enhance your skill - https://play.google.com/store/apps/details?id=com.garlarex.tegy");
                // The chooser makes the user pick a target app each time.
                startActivity(Intent.createChooser(shareIntent, "Share with friends"));
            }
        });

        findViewById(R.id.fab_more).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //code to go to the developer's apps on the Play Store
                Dialog more = new Dialog(website8.this);
                // Sends the developer's store page to whichever app handles ACTION_VIEW for that
                // URI.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio"));
                startActivity(intent);
                more.dismiss();
            }
        });

        final FrameLayout frameLayout = (FrameLayout) findViewById(R.id.frame_layout);
        // Alpha runs from 0 to 255. At 0 the frame's background is invisible while the menu is
        // closed.
        frameLayout.getBackground().setAlpha(0);
        final FloatingActionsMenu fabMenu = (FloatingActionsMenu) findViewById(R.id.fab_menu);

        fabMenu.setOnFloatingActionsMenuUpdateListener(new FloatingActionsMenu.OnFloatingActionsMenuUpdateListener() {
            @Override
            public void onMenuExpanded() {
                // 240 of 255 is roughly 94% opaque, which dims the content behind the open menu.
                frameLayout.getBackground().setAlpha(240);
                frameLayout.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        // Consuming the touch with true means a tap on the dimmed frame only
                        // collapses the menu.
                        fabMenu.collapse();
                        return true;
                    }
                });
            }

            @Override
            public void onMenuCollapsed() {
                frameLayout.getBackground().setAlpha(0);
                // Clearing the listener stops the frame from consuming touches once the menu is
                // shut.
                frameLayout.setOnTouchListener(null);
            }
        });

        // caching
        webView.getSettings().setAppCacheMaxSize(1024 * 1024 * 5);
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        webView.getSettings().setAppCachePath(appCachePath);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // This overrides the LOAD_DEFAULT line above. Cached resources are served even when
        // expired, and the network is used only when nothing is cached.
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

    }
    protected void slideInTransition() {
        overridePendingTransition(R.anim.slide_in_right, R.anim.fade_back);
    }
    protected void slideOutTransition() {
        overridePendingTransition(R.anim.fade_forward, R.anim.slide_out_right);
    }
    /**
     * Non-static so it can reach the enclosing activity's webView, startActivity and finish.
     */
    public class MyWebViewClient extends WebViewClient {
        @Override
        public void onReceivedError(WebView view, final int errorCode, String description, final String failingUrl) {
            // The WebView's error page is replaced with an empty white page before the dialog
            // appears.
            view.loadData("<html><body bgcolor='#FFFFFF'></body></html>", "text/html", null);
            AlertDialog.Builder dialog = new AlertDialog.Builder(website8.this);
            dialog.setIcon(R.drawable.connect);
            // Not cancelable, so only RECONNECT or CLOSE can dismiss it.
            dialog.setCancelable(false);
            dialog.setTitle("CONNECTION ERROR");
            dialog.setMessage("You have no internet connection");
            dialog.setNegativeButton("RECONNECT", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Restarts this activity, which reloads the starting asset page and not the
                    // URL that failed. The application-context toast still shows after finish.
                    Intent intent = new Intent(getApplicationContext(), website8.class);
                    startActivity(intent);
                    finish();
                    Toast.makeText(getApplicationContext(), "Requires network connection", Toast.LENGTH_LONG).show();
                }
            });
            dialog.setPositiveButton("CLOSE", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    slideOutTransition();
                    finish();
                }
            });
            dialog.show();
        }
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Exact string comparisons: any difference, such as a query string, skips the toast.
            // Since the strings differ, at most one branch fires.
            if (url.equals("file:///android_asset/NIGERIANFOOD/website8.html" )) {
                Toast.makeText(website8.this, "Please wait ...loading", Toast.LENGTH_LONG).show();
            }
              if (url.equals("http://studio.example/NIGERIANFOOD/website8i.html" )) {
                Toast.makeText(website8.this, "Please wait ...loading", Toast.LENGTH_LONG).show();
            }
            if (url.equals("http://studio.example/NIGERIANFOOD/website8ii.html" )) {
                Toast.makeText(website8.this, "Please wait ...loading", Toast.LENGTH_LONG).show();
            }
            if (url.equals("http://studio.example/NIGERIANFOOD/website8iii.html" )){
                Toast.makeText(website8.this, "Please wait ...loading", Toast.LENGTH_LONG).show();
            }
            if (url.equals("http://studio.example/NIGERIANFOOD/website8iv.html" )) {
                Toast.makeText(website8.this, "Please wait ...loading", Toast.LENGTH_LONG).show();
            }
            if (url.equals("http://studio.example/NIGERIANFOOD/website8v.html" )) {
                Toast.makeText(website8.this, "Please wait ...loading", Toast.LENGTH_LONG).show();
            }
            if (url.equals("http://studio.example/NIGERIANFOOD/website8vi.html" )) {
                Toast.makeText(website8.this, "Please wait ...loading", Toast.LENGTH_LONG).show();
            }
            if (url.equals("http://studio.example/NIGERIANFOOD/website8vii.html" )) {
                Toast.makeText(website8.this, "Please wait ...loading", Toast.LENGTH_LONG).show();
            }
            if (url.equals("http://studio.example/NIGERIANFOOD/website8viii.html" )){
                Toast.makeText(website8.this, "Please wait ...loading", Toast.LENGTH_LONG).show();
            }
            if (url.equals("http://studio.example/NIGERIANFOOD/website8ix.html" )) {
                Toast.makeText(website8.this, "Please wait ...loading", Toast.LENGTH_LONG).show();
            }
            // Every URL is loaded into this same WebView whether or not it matched above.
            // Returning true keeps the system from opening it in another app.
            webView.loadUrl(url);
            return true;
        }
    }
    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            // History exists only after an in-page link was followed, so the first back press
            // after opening goes to the else branch.
            webView.goBack();
        } else {
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);
            slideOutTransition();

            //Calling method to display interestitial
            if(mInterstitialAd.isLoaded()){
                mInterstitialAd.show();
                finish();
            }
            else {
                finish();
            }
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true shows the inflated menu.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //Calling a new action by ID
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
        // Starts the main screen, then the slide-out transition, then removes this page from the
        // back stack.
        Intent intent = new Intent(getApplicationContext(), com.garlarex.tegy.MainActivity.class);
        startActivity(intent);
        slideOutTransition();
        finish();
    }

    public void Policy() {
        Intent intent = new Intent(getApplicationContext(), policy.class);
        startActivity(intent);
        slideOutTransition();
        finish();
    }

    public void About() {
        Dialog aboutdialog = new Dialog(com.garlarex.tegy.website8.this);
        // The dialog's content comes from the about layout. Closing relies on the Dialog's default
        // cancel behaviour.
        aboutdialog.setContentView(R.layout.about);
        aboutdialog.setTitle("About");
        aboutdialog.show();
    }

    public void Rate() {
        Dialog rateDialog = new Dialog(com.garlarex.tegy.website8.this);
        // Opens the store listing straight away. The dialog above is created but not shown.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.garlarex.tegy"));
        startActivity(intent);
        rateDialog.dismiss();
    }

    public void Exit() {
        //define a popup dialog
        final Dialog exitDialog = new Dialog(com.garlarex.tegy.website8.this);
        exitDialog.setTitle("If you love this App!");
        //Dynamically create a layout
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        //Add a tablelayout to this dynamic layout
        TableLayout tableLayout = new TableLayout(this);
        // One row holds the three action buttons side by side above the message text.
        TableRow tableRow = new TableRow(this);

        //dynamically create all the widget and add it to the layout
        //create a button
        Button rateButton = new Button(this);
        rateButton.setText("Rate 5 Star");
        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed after the intent starts, so it is gone when the user
                // returns.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.garlarex.tegy")));
                exitDialog.dismiss();
            }
        });
        //add this button
        tableRow.addView(rateButton);

        Button updateButton = new Button(this);
        updateButton.setText("Check Update");
        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same store listing URI as the rate button.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.garlarex.tegy")));
                exitDialog.dismiss();
            }
        });
        //add this button
        tableRow.addView(updateButton);

        Button contactButton = new Button(this);
        contactButton.setText("Contact Us");
        contactButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://studio.example")));
                exitDialog.dismiss();
            }
        });
        //add this button
        tableRow.addView(contactButton);

        //add the row  to this table
        tableLayout.addView(tableRow);
        linearLayout.addView(tableLayout);
        //Dynamically create textview
        TextView textView = new TextView(this);
        textView.setText("This App was developed by Example Studio.For those using this app, Thanks for your support");
        // Pixel padding: 4 left, 0 top, 4 right, 10 bottom.
        textView.setPadding(4, 0, 4, 10);
        //add this textview
        linearLayout.addView(textView);

        //Dynamically add a button
        Button closeButton = new Button(this);
        closeButton.setText("Exit");
        //This is event associated with this button
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.dismiss();
                // Only this activity finishes, and no interstitial is shown on this path. The user
                // lands on whatever lies below it in the task.
                finish();
            }
        });
        //add this button
        linearLayout.addView(closeButton);

        //add this layout to the dialog
        exitDialog.setContentView(linearLayout);
        exitDialog.show();

    }

    //Method to request for new interestitial
    private void requestNewInterstitial() {
        // A fresh request is built on every call with no targeting set.
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        // The load is asynchronous: isLoaded turns true only after it completes, which is why
        // onBackPressed checks it before calling show.
        mInterstitialAd.loadAd(adRequest);
    }
}
