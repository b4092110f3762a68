/*
 * Checks that the package's launch intent resolves to TopActivity, that its four buttons start
 * Mainstickeractivity with the expected categories in order, and that the privacy view opens
 * PrivacyActivity.
 */
package com.example.test.slideview.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import emoicons.com.slides.R;

@RunWith(RobolectricTestRunner.class)
public class TopActivityTest {

    @Test
    public void launcherOffersTheCategoriesAndThePrivacyPolicy() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(TopActivity.class.getName(), launch.getComponent().getClassName());

        TopActivity activity = Robolectric.setupActivity(TopActivity.class);
        ViewGroup buttons = activity.findViewById(R.id.buttons);
        String[] categories = {"stickers", "wallpapers", "gif", "moregif"};
        Intent in = null;
        // Clicks each button in layout order and checks the category extra of the intent it
        // started.
        for (int i = 0; i < categories.length; i++) {
            buttons.getChildAt(i).performClick();
            in = shadowOf(activity).getNextStartedActivity();
            assertEquals(Mainstickeractivity.class.getName(), in.getComponent().getClassName());
            assertEquals(categories[i], in.getStringExtra("category"));
        }
        // After the loop, in holds the fourth button's intent, so these checks cover the category
        // at index 3.
        assertEquals("More GIFs", in.getStringExtra("title"));
        assertEquals("http://www.stickerhost.example/moregif/", in.getStringExtra("urllink"));
        assertEquals(12, in.getIntExtra("count", 0));
        assertEquals("gif", in.getStringExtra("ext"));

        activity.findViewById(R.id.privacy).performClick();
        assertEquals(PrivacyActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
