/*
 * Builds the launcher screen from parallel resource arrays: each of the first categories.length
 * children of the buttons layout gets the title at the same index, and a tap starts
 * Mainstickeractivity with that index's category, title, URL, count and extension as extras. A
 * separate privacy view opens PrivacyActivity.
 */
package com.example.test.slideview.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import emoicons.com.slides.R;

/**
 * Launcher screen: a button for each category of R.array.categories, which opens its grid with
 * the extras that Mainstickeractivity reads, and one for the privacy policy.
 */
public class TopActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView so that the inflated views
        // pick it up.
        setTheme(R.style.AppThemecompat);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top);

        Resources res = getResources();
        final String[] categories = res.getStringArray(R.array.categories);
        final String[] titles = res.getStringArray(R.array.titles);
        final String[] urllinks = res.getStringArray(R.array.urllinks);
        final int[] counts = res.getIntArray(R.array.counts);
        final String[] exts = res.getStringArray(R.array.exts);
        LinearLayout buttons = findViewById(R.id.buttons);
        // Requires the buttons layout to have at least as many children as there are categories,
        // and titles, urllinks, counts and exts to be at least as long.
        for (int i = 0; i < categories.length; i++) {
            // The listener captures this final copy because the loop variable keeps changing. For
            // example, the second button always sends index 1.
            final int n = i;
            Button button = (Button) buttons.getChildAt(i);
            button.setText(titles[i]);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent in = new Intent(TopActivity.this, Mainstickeractivity.class);
                    in.putExtra("category", categories[n]);
                    in.putExtra("title", titles[n]);
                    in.putExtra("urllink", urllinks[n]);
                    in.putExtra("count", counts[n]);
                    in.putExtra("ext", exts[n]);
                    startActivity(in);
                }
            });
        }

        findViewById(R.id.privacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(TopActivity.this, PrivacyActivity.class));
            }
        });
    }
}
