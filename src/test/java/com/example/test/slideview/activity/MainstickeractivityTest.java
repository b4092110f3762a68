/*
 * Robolectric tests that open each category grid the way TopActivity's buttons do, and check what
 * Mainstickeractivity loads, shows and starts. Because Volley delivers on its own threads, the
 * tests record each finished request's URL in fetched and poll through waitFor, advancing the main
 * looper until a condition holds. Taps are synthesised as down and up touch events at a cell's
 * centre, and each started intent is read back from the shadow activity. Further tests cover a
 * failing request, the scroll-to-top button, share and rate menu items, and the interstitial shown
 * on back.
 */
package com.example.test.slideview.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.example.test.slideview.ImageViewPager;
import com.example.test.slideview.ImageViewPagerwall;
import com.example.test.slideview.adapter.GalleryAdapterWallpaper;
import com.example.test.slideview.adapter.GalleryDrawableAdapter;
import com.example.test.slideview.app.AppController;
import com.example.test.slideview.model.Image;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import emoicons.com.slides.R;
import stickerhost.ContentHost;

@RunWith(RobolectricTestRunner.class)
public class MainstickeractivityTest {
    /**
     * Prefix of every URL that the assertions expect the app to request.
     */
    private static final String HOST = "http://www.stickerhost.example/";
    /** The URLs of the requests that the app's Volley queue has finished. */
    private final List<String> fetched = Collections.synchronizedList(new ArrayList<String>());

    @Before
    public void setUp() throws Exception {
        ContentHost.start();
        // Registered after ContentHost.start(), so every request the activity makes during the
        // test adds its URL to fetched.
        AppController.getInstance().getRequestQueue().addRequestFinishedListener(new RequestQueue.RequestFinishedListener<Object>() {
            @Override
            public void onRequestFinished(Request<Object> request) {
                fetched.add(request.getUrl());
            }
        });
    }

    /** Opens the grid of TopActivity's n-th category as its button does. */
    private static Mainstickeractivity open(int n) {
        TopActivity top = Robolectric.setupActivity(TopActivity.class);
        ((ViewGroup) top.findViewById(R.id.buttons)).getChildAt(n).performClick();
        // The intent that TopActivity's button just started, extras included, is used to build and
        // run the grid activity through create, start and resume.
        return Robolectric.buildActivity(Mainstickeractivity.class, shadowOf(top).getNextStartedActivity()).setup().get();
    }

    /** Volley answers on its own threads: moves the main looper on until done holds. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The loop allows up to 1000 rounds, each moving the main looper's clock on 10 ms and
        // sleeping 5 ms of real time so that Volley's threads can progress. The final assertion
        // fails the test if the condition still does not hold.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(5);
        }
        assertTrue(done.getAsBoolean());
    }

    private static RecyclerView grid(Mainstickeractivity activity) {
        return activity.findViewById(R.id.recycler_view);
    }

    private static List<Image> images(Mainstickeractivity activity) {
        // Reads the activity's images field by reflection, since the test needs the parsed list
        // itself.
        return ReflectionHelpers.getField(activity, "images");
    }

    /** Taps the grid's cell at position and returns the intent that it starts. */
    private static Intent tap(Mainstickeractivity activity, int position) throws InterruptedException {
        final RecyclerView grid = grid(activity);
        waitFor(() -> grid.getChildCount() > 0);
        // The cell at position must already be laid out, which is why the wait above comes first.
        View cell = grid.getLayoutManager().findViewByPosition(position);
        // Centre of the cell in the grid's coordinates. For example, a cell with left 0 and width
        // 200 gives x = 100.
        float x = cell.getLeft() + cell.getWidth() / 2f;
        float y = cell.getTop() + cell.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Down and up land on the same point 50 ms apart, so the pair reads as a tap rather than a
        // long press.
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void stickersShowTitleAndCountCellsAndOpenTheirViewer() throws Exception {
        Mainstickeractivity activity = open(0);
        // Category 0's JSON yields 12 entries, and the wait covers the asynchronous parse.
        waitFor(() -> images(activity).size() == 12);
        assertEquals("Stickers", activity.getSupportActionBar().getTitle().toString());
        assertTrue(fetched.contains(HOST + "json/newgif/romantic/stickers.json"));
        assertEquals(GalleryDrawableAdapter.class, grid(activity).getAdapter().getClass());
        // Small URLs are numbered from 1, so index 0 maps to 1.png and index 11 to 12.png.
        assertEquals(HOST + "stickers/1.png", images(activity).get(0).getSmall());
        assertEquals(HOST + "stickers/12.png", images(activity).get(11).getSmall());
        // Waits for the first thumbnail to finish loading before tapping.
        waitFor(() -> fetched.contains(HOST + "stickers/1.png"));
        assertEquals(ImageViewPager.class.getName(), tap(activity, 0).getComponent().getClassName());
    }

    @Test
    public void wallpaperTapOpensWallpaperViewerOnTheTappedPicture() throws Exception {
        Mainstickeractivity activity = open(1);
        waitFor(() -> images(activity).size() == 12);
        assertTrue(fetched.contains(HOST + "json/newgif/romantic/wallpaper.json"));
        assertEquals(GalleryAdapterWallpaper.class, grid(activity).getAdapter().getClass());

        Intent in = tap(activity, 4);
        assertEquals(ImageViewPagerwall.class.getName(), in.getComponent().getClassName());
        // The viewer receives the folder URL and the extension separately, not a full file URL.
        assertEquals(HOST + "wallpapers/", in.getStringExtra("picture"));
        assertEquals("jpg", in.getStringExtra("ext"));
        assertEquals("online", in.getStringExtra("page"));
        // The id is the zero-based position that was tapped.
        assertEquals(4, in.getIntExtra("id", -1));
        assertEquals(12, in.getIntExtra("count", 0));

        ImageViewPagerwall viewer = Robolectric.buildActivity(ImageViewPagerwall.class, in).setup().get();
        ViewPager pager = (ViewPager) ((ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(12, pager.getAdapter().getCount());
        assertEquals(4, pager.getCurrentItem());
        waitFor(() -> fetched.contains(HOST + "wallpapers/5.jpg"));
    }

    @Test
    public void endpointErrorLeavesGridEmptyAndClosesDialog() throws Exception {
        String port = System.getProperty("http.proxyPort");
        // Changes the JVM's http.proxyPort while open(2) runs, which this test expects to make the
        // category request fail. The finally block resets the property whether or not the
        // assertions pass.
        System.setProperty("http.proxyPort", "1");
        try {
            Mainstickeractivity activity = open(2);
            // The progress dialog counts as closed once its decor view is GONE.
            waitFor(() -> ShadowDialog.getLatestDialog().getWindow().getDecorView().getVisibility() == View.GONE);
            assertEquals(0, grid(activity).getAdapter().getItemCount());
        } finally {
            System.setProperty("http.proxyPort", port);
        }
    }

    @Test
    public void fabScrollsTheGridBackToTheTop() throws Exception {
        Mainstickeractivity activity = open(0);
        final RecyclerView grid = grid(activity);
        waitFor(() -> grid.getChildCount() > 0);
        // Scrolls to the last of the 12 cells and waits until the grid reports a non-zero offset,
        // so the button has something to undo.
        grid.scrollToPosition(11);
        waitFor(() -> grid.computeVerticalScrollOffset() > 0);
        activity.findViewById(R.id.fab1).performClick();
        waitFor(() -> grid.computeVerticalScrollOffset() == 0);
    }

    @Test
    public void shareAndRateOnBothScreens() {
        // The same checks run on category 3's grid and on PrivacyActivity.
        for (ShadowActivity screen : new ShadowActivity[] {shadowOf(open(3)), shadowOf(Robolectric.setupActivity(PrivacyActivity.class))}) {
            assertTrue(screen.clickMenuItem(R.id.action_name));
            // The started intent wraps the real share intent under EXTRA_INTENT, as a chooser
            // does.
            Intent share = screen.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id="));
            assertTrue(screen.clickMenuItem(R.id.action_rate));
            Intent rate = screen.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals("market", rate.getData().getScheme());
            // Each menu item starts exactly one activity.
            assertNull(screen.getNextStartedActivity());
        }
    }

    @Test
    public void backShowsALoadedInterstitialElseFinishesAtOnce() {
        Mainstickeractivity activity = open(0);
        // Running the looper's pending tasks gives the interstitial time to load.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.mInterstitialAd.isLoaded());
        activity.onBackPressed();
        // After back, the shown ad no longer counts as loaded and the activity is finishing.
        assertFalse(activity.mInterstitialAd.isLoaded());
        assertTrue(activity.isFinishing());

        activity = open(0);
        // A fresh, never-loaded ad replaces the loaded one, so back must finish without showing
        // anything.
        activity.mInterstitialAd = new InterstitialAd(activity);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
