/*
 * Checks PrivacyActivity's layout and navigation. The policy must be eleven non-empty TextViews
 * under one parent. Both the back button and the action bar's up item must finish the screen and
 * start exactly one TopActivity, with the extra Page set to none.
 */
package com.example.test.slideview.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import emoicons.com.slides.R;

@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {

    @Test
    public void showsTheElevenTexts() {
        PrivacyActivity activity = Robolectric.setupActivity(PrivacyActivity.class);
        // The parent of privacy2 is taken as the container of all the texts, so every child of it
        // must be a TextView.
        ViewGroup texts = (ViewGroup) activity.findViewById(R.id.privacy2).getParent();
        assertEquals(11, texts.getChildCount());
        for (int i = 0; i < 11; i++) {
            // getText() must return non-empty text for each of the eleven children.
            assertTrue(((TextView) texts.getChildAt(i)).getText().length() > 0);
        }
        assertTrue(((TextView) activity.findViewById(R.id.privacy24)).getText().toString().startsWith("Our Privacy, Policy"));
    }

    @Test
    public void backAndUpOpenTopActivity() {
        // The same checks run for back (false) and for up (true), each on a new activity.
        for (boolean up : new boolean[] {false, true}) {
            PrivacyActivity activity = Robolectric.setupActivity(PrivacyActivity.class);
            if (up) {
                assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
            } else {
                activity.onBackPressed();
            }
            assertTrue(activity.isFinishing());
            Intent in = shadowOf(activity).getNextStartedActivity();
            assertEquals(TopActivity.class.getName(), in.getComponent().getClassName());
            assertEquals("none", in.getStringExtra("Page"));
            // Only the one TopActivity intent may have been started.
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
    }
}
