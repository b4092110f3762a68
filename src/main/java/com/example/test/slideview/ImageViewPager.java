/*
 * Shows a swipeable pager of network pictures whose URLs come from the intent extras. "picture" is
 * the URL prefix, "ext" the file extension and "count" the number of pages. Each page is a
 * NetworkImageView that is created when the pager asks for it and removed when it leaves. The
 * pager opens on the page given by "id". Pictures load through the app-wide ImageLoader, so they
 * share its cache with the grid's thumbnails.
 */
package com.example.test.slideview;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.toolbox.NetworkImageView;
import com.example.test.slideview.app.AppController;

/**
 * Pages through the pictures "picture"+n+"."+"ext", n = 1..count, opening on the 0-based "id".
 */
public class ImageViewPager extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity must be started with extras; a missing "count" reads as 0, which gives a
        // pager with no pages.
        final Bundle extras = getIntent().getExtras();
        final String picture = extras.getString("picture");
        final String ext = extras.getString("ext");
        final int count = extras.getInt("count");

        ViewPager viewPager = new ViewPager(this);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return count;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // A page's key object is its own view, since instantiateItem returns the view it
                // adds.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                NetworkImageView image = new NetworkImageView(ImageViewPager.this);
                // Positions are 0-based but the files are numbered from 1: with prefix P and ext
                // "jpg", position 4 loads P + "5.jpg".
                image.setImageUrl(picture + (position + 1) + "." + ext, AppController.getInstance().getImageLoader());
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Mirrors addView in instantiateItem, so the container only holds the pages the
                // pager keeps alive.
                container.removeView((View) object);
            }
        });
        // This is called after setAdapter, so ViewPager clamps the 0-based id into 0..count-1.
        viewPager.setCurrentItem(extras.getInt("id"));
        setContentView(viewPager);
    }
}
