/*
 * Shows a three-column grid of numbered images for the category named in the launching intent, and
 * opens a full-screen pager when a cell is tapped. onCreate picks one of two adapters by category
 * and then calls fetchImages. That method's JSON request only logs its response; on success it
 * fills the list from the intent's base URL, count and extension and notifies the chosen adapter.
 * The adapter must exist before the request returns, and the order in onCreate ensures this. An
 * interstitial ad is loaded early and shown on back press before the screen closes, and a new one
 * is loaded after each use.
 */
package com.example.test.slideview.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.example.test.slideview.ImageViewPager;
import com.example.test.slideview.ImageViewPagerwall;
import com.example.test.slideview.adapter.GalleryAdapter;
import com.example.test.slideview.adapter.GalleryAdapterWallpaper;
import com.example.test.slideview.adapter.GalleryDrawableAdapter;
import com.example.test.slideview.app.AppController;
import com.example.test.slideview.model.Image;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import emoicons.com.slides.R;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;

public class Mainstickeractivity extends AppCompatActivity{
    private RecyclerView recyclerView;
    private GalleryAdapterWallpaper wallpaperAdapter;
    private GalleryDrawableAdapter drawableAdapter;
    /**
     * Zero-based index of the last tapped cell, sent to the pager as the "id" extra.
     */
    private int selectedPosition;
    private ArrayList<Image> images;
    private ProgressDialog pDialog;
    InterstitialAd mInterstitialAd;
    private static final String endpoint = "http://www.stickerhost.example/json/newgif/romantic/romanticall.json";
    private String TAG = Mainstickeractivity.class.getSimpleName();
    String ext="";

    /**
     * Base URL from the "urllink" extra, set by each category branch in onCreate; fetchImages
     * appends numbers to it and the click handler passes it on as "picture".
     */
    String url;
    int count=0;
String imageurl="";
    File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "img" +System.currentTimeMillis()+".png");
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppThemecompat);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gridmain);
        getSupportActionBar().setDisplayShowHomeEnabled(true);


        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        recyclerView = findViewById(R.id.recycler_view);
        pDialog = new ProgressDialog(this);
        FloatingActionButton fab1 = findViewById(R.id.fab1);
        fab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recyclerView.smoothScrollToPosition(0);
            }
        });
        images = new ArrayList<>();
        // The launching intent must have extras. If getExtras() returned null this line would
        // throw, and a missing "category" would make the equals calls below throw.
        final String Pagename=getIntent().getExtras().getString("category");
        // Three columns per row.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getApplicationContext(), 3);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // FullScreen
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
        // Loading starts here so an ad may already be ready when back is first pressed.
        requestNewInterstitial();

        // Exactly one of wallpaperAdapter and drawableAdapter is created. fetchImages repeats this
        // category test to notify the one that exists, so the two checks must stay in step.
        if(Pagename.equals("wallpapers"))
        {
            wallpaperAdapter = new GalleryAdapterWallpaper(getApplicationContext(), images);
            recyclerView.setAdapter(wallpaperAdapter);
        }
        else{
            drawableAdapter = new GalleryDrawableAdapter(getApplicationContext(), images);
            recyclerView.setAdapter(drawableAdapter);
        }




        recyclerView.addOnItemTouchListener(new GalleryAdapter.RecyclerTouchListener(getApplicationContext(), recyclerView, new GalleryAdapter.ClickListener() {
            @Override
            public void onClick(View view, int position) {

                selectedPosition = position;

                Intent in;
                // Repeats the category test used to choose the adapter: wallpapers open
                // ImageViewPagerwall and every other category opens ImageViewPager.
                if (Pagename.equals("wallpapers")) {
                    in = new Intent(getApplicationContext(), ImageViewPagerwall.class);
                }else{                      in = new Intent(getApplicationContext(), ImageViewPager.class);
                }

                // The pager gets the base URL, extension and count rather than the list, so it can
                // rebuild the same names. The id is zero-based while the names start at 1, so
                // position 0 matches the name ending in "1." plus the extension.
                in.putExtra("picture", url);

                in.putExtra("ext", getIntent().getExtras().getString("ext"));
                in.putExtra("page", "online");
                in.putExtra("id", selectedPosition);
                in.putExtra("count",getIntent().getExtras().getInt("count"));
                startActivity(in);

            }

            @Override
            public void onLongClick(View view, int position) {

            }

        }));

        // Each recognised category sets a white title through an HTML font tag, stores the base
        // URL and fetches; gif and moregif use the same endpoint. Any other category fetches
        // nothing, and any exception thrown in this block is caught with no action.
        try{
        if(Pagename.equals("stickers")) {
            getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#FFFFFF\">" +getIntent().getExtras().getString("title") + "</font>"));
             url = getIntent().getExtras().getString("urllink");

            String endpoint1 = "http://www.stickerhost.example/json/newgif/romantic/stickers.json";

                                fetchImages(endpoint1, url,getIntent().getExtras().getInt("count"),getIntent().getExtras().getString("ext"));

        }

            else if(Pagename.equals("wallpapers")) {
            getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#FFFFFF\">" + getIntent().getExtras().getString("title")+"</font>"));
            url = getIntent().getExtras().getString("urllink");
            String endpoint1 ="http://www.stickerhost.example/json/newgif/romantic/wallpaper.json";

                                    fetchImages(endpoint1, url,getIntent().getExtras().getInt("count"),getIntent().getExtras().getString("ext"));

        }
            else if(Pagename.equals("gif")) {
            getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#FFFFFF\">" + getIntent().getExtras().getString("title") + "</font>"));
            url = getIntent().getExtras().getString("urllink");
             String endpoint1 = "http://www.stickerhost.example/json/newgif/romantic/gif.json";
                                fetchImages(endpoint1, url,getIntent().getExtras().getInt("count"),getIntent().getExtras().getString("ext"));
        }
            else if(Pagename.equals("moregif")) {
            getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#FFFFFF\">" + getIntent().getExtras().getString("title") + "</font>"));
            url = getIntent().getExtras().getString("urllink");

            String  endpoint1 = "http://www.stickerhost.example/json/newgif/romantic/gif.json";
                                fetchImages(endpoint1, url,getIntent().getExtras().getInt("count"),getIntent().getExtras().getString("ext"));

        }
    } catch (Exception e) {
    }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes this screen, action_name shares a text recommending the app, and action_rate
        // opens the store page through a chooser.
        switch(item.getItemId()){
            case android.R.id.home:
                finish();
                return true;
            case R.id.action_name:
                Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "My application name");
                String sAux = "\nLet me recommend you this application\n\n";
                sAux = sAux + "https://play.google.com/store/apps/details?id=com.example.romanticgifstickers&hl=en";
                sendIntent.putExtra(Intent.EXTRA_TEXT, sAux);
                startActivity(Intent.createChooser(sendIntent, "choose one"));
                return true;
            case R.id.action_rate:
                String app_url = "market://details?id=com.example.romanticgifstickers";
                Intent getRate = new Intent(Intent.ACTION_VIEW);
                getRate.setData(Uri.parse(app_url));
                startActivity(Intent.createChooser(getRate, "Select"));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public void onBackPressed() {

        // The listener is set before show so that closing the ad both finishes the screen and
        // starts loading the next ad.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
                finish();
            }
        });

        // When no ad has loaded yet, the screen closes at once rather than waiting for one.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            finish();
        }
        // Runs whether or not an ad was shown, so a load is requested on every back press.
        requestNewInterstitial();
    }

    @Override
    protected void onDestroy() {
        // A dialog that is only hidden still holds its window, so it is dismissed with the screen.
        pDialog.dismiss();
        super.onDestroy();
    }
    /**
     * Starts loading a new interstitial into the shared mInterstitialAd; onCreate and the
     * back-press path call it so that a fresh ad is requested after each use.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                     .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();

        mInterstitialAd.loadAd(adRequest);
    }


    // Fetch Images
    private void fetchImages(String endpoint1,final String imageurl, final int count, final String ext) {
        pDialog.setMessage("Downloading Images...");
        pDialog.show();

        final JsonArrayRequest req = new JsonArrayRequest(endpoint1,

                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        Log.d(TAG, response.toString());
                        pDialog.hide();
                        // Clearing first keeps a second response from appending duplicate entries.
                        images.clear();
                        for (int i = 1; i <= count; i++) {
                            try {
                                Image imag = new Image();
                                imag.setSmall(imageurl+i+"."+ext);
                                images.add(imag);

                            } catch (Exception e) {
                                Log.e(TAG, "Json parsing error: " + e.getMessage());
                            }
                        }
                        // Notifies whichever adapter onCreate created, using the same category
                        // test; notifying the other one would hit a null field.
                        if(getIntent().getExtras().getString("category").equals("wallpapers")) {
                            wallpaperAdapter.notifyDataSetChanged();
                        }else{
                            drawableAdapter.notifyDataSetChanged();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure only the dialog is hidden, so the list keeps its earlier contents,
                // which are empty on first load.
                Log.e(TAG, "Error: " + error.getMessage());
                pDialog.hide();
            }
        });

        // Adding request to volley request queue
        AppController.getInstance().addToRequestQueue(req);
    }

}
