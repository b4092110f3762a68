/*
 * Shows the app's privacy policy as fixed text written into eleven text views of its layout, and
 * offers the same share and rate menu as the grid screen. Both the action bar home button and the
 * system back button go through backpress. That method closes this screen and starts TopActivity
 * with a "Page" extra of "none".
 */
package com.example.test.slideview.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import emoicons.com.slides.R;

public class PrivacyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme is applied before super.onCreate and setContentView so that the inflated views
        // and the action bar use it.
        setTheme(R.style.AppThemecompat);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        // Relies on the theme supplying an action bar; otherwise getSupportActionBar returns null
        // and this call throws.
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The ids filled here are the even numbers from 2 to 24 except 12. Each lookup must match
        // a TextView in activity_privacy, or the setText below throws on null.
        TextView priv2 = findViewById(R.id.privacy2);
        TextView priv4 = findViewById(R.id.privacy4);
        TextView priv6 = findViewById(R.id.privacy6);
        TextView priv8 = findViewById(R.id.privacy8);
        TextView priv10 = findViewById(R.id.privacy10);
        TextView priv14 = findViewById(R.id.privacy14);
        TextView priv16 = findViewById(R.id.privacy16);
        TextView priv18 = findViewById(R.id.privacy18);
        TextView priv20 = findViewById(R.id.privacy20);
        TextView priv22 = findViewById(R.id.privacy22);
        TextView priv24 = findViewById(R.id.privacy24);

        // Paragraph breaks inside this single view come from the embedded blank lines rather than
        // from separate views.
        priv2.setText("We are the sole owners of the information collected on this site. We only have access to/collect information that you voluntarily give us via direct contact from you. We will not sell this information to anyone.Unless you ask us not to, we may contact you via email in the future to tell you about specials, new products or services, or changes to this privacy policy. The app is for daily and normal use by individuals, any commercial use of the app is strictly prohibited.\n\nDeveloper is not responsible for any kind of problems/loss faced to user. The app does not contain any viruses.\n\nThere is No any code or script has been written that can harm your phone,or device your are using. The app does not make any call.\n\nDeveloper is not responsible at all for any kind of damage or anything loss.\n\nThe app is for fun only, there is no intention to harm anyone any kindof physically and mentally.");

        // Rewording the policy means editing these literals directly, since they are not read from
        // string resources.
        priv4.setText("You may opt out of any future contacts from us at any time, contacting us on by email at contact@stickerhost.example By contacting us via contact@stickerhost.example you can also: see what data we have about you if any, change/correct any data we have about you, have us delete any data we have about you, express any concern you have about our use of your data.");

        priv6.setText("We take every possible precaution to protect personal information from misuse, loss or unauthorized access, however, we cannot pledge that personal information will not be vulnerable to unauthorized access. Therefore, we have put various safeguards to secure customer\u2019s personal information.");

        // Long texts are joined with + into one string, and the trailing space in each piece keeps
        // words from running together.
        priv8.setText("We may collect non-personal information, such as data that does not allow direct association with any specific individual. Non-personal data is collected, used, transferred, and disclosed for a number of purposes. " +
                "These purposes include the use of cookies and other technologies that give us a better understanding of our users' needs. We use information collected from cookies to improve users' experience and the overall " +
                "quality of our services.");

        // Same joining as above, so each piece must keep its boundary space; the numbered list is
        // plain text inside the one string.
        priv10.setText("No personal information will be collected when you are using this app. When you use our email support services, we collect your correspondence in order to build up a public knowledge base, which will be " +
                "available to all users of the site. Your correspondence will most likely not be used verbatim, but paraphrased in an FAQ format. We use the information collected through this app product:" +
                " (I) to communicate with you; (II) to process your requests and transactions; (III) to improve the app; (IV) to customize the services and/or products we provide to you; (V) to assist with our product" +
                " and service development; (VI) to perform marketing analysis; and (VII) for other purposes related to our business");

        priv14.setText("Our App Service does not store any other third part service passwords. Your account information is not disclosed to this app and you are free to cancel any of your social networking website connections with this app at any time.");

        priv16.setText("We regularly review our own compliance with our Privacy Policy. If you submit a formal written complaint, we will contact you and try our best to resolve the issue.");

        priv18.setText("Our Privacy Policy may change occasionally. We will not reduce your rights under this Privacy Policy without providing explicit, advance notice. We will post any privacy policy changes on this page and, in the event of significant changes, we will provide a more prominent notice (such as an email notification).");

        // Joined the same way; each fragment ends or begins with the space needed between
        // sentences.
        priv20.setText("Camera for Android asks for permissions to use READ_PHONE_STATE and READ_EXTERNAL_STORAGE " +
                "feature provided by mobile device is used to is to share picture with friends, picture are safe by bringing social account to send to friends." +
                " Camera for Android asks for CAMERA permissions is for using the camera to take photoes and record videos. Camera for Android use the RECORD_AUDIO permissions is to record audio when recording videos." );


        priv22.setText("If you have any questions regarding privacy while using the Apps, please contact us via email at contact@stickerhost.example");

        priv24.setText("Our Privacy, Policy may change from time to time and all updates will be posted on this page.If you feel that we are not abiding by this privacy policy, you should contact us immediately via email : contact@stickerhost.example.");

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home is routed to backpress, matching the system back button, so both leave the same
        // way; share and rate build the same intents as the grid screen.
        switch(item.getItemId()){
            case android.R.id.home:
                backpress();
                return true;
            case R.id.action_name:
                // A plain-text send intent with a fixed subject and a message ending in the store
                // page address; the chooser lets the user pick the app that sends it.
                Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "My application name");
                String sAux = "\nLet me recommend you this application\n\n";
                sAux = sAux + "https://play.google.com/store/apps/details?id=com.example.romanticgifstickers&hl=en";
                sendIntent.putExtra(Intent.EXTRA_TEXT, sAux);
                startActivity(Intent.createChooser(sendIntent, "choose one"));
                return true;
            case R.id.action_rate:
                // The market: URI is opened through a chooser titled "Select", letting the user
                // pick among apps that handle it.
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
        // Returning true makes the inflated menu visible.
        return true;
    }
    /**
     * finish only marks the screen to close once this method returns, so the startActivity after
     * it still runs. TopActivity is started explicitly rather than by returning to whatever screen
     * was below in the stack, and it receives "Page" set to "none".
     */
    private void backpress() {

        finish();
        Intent in = new Intent(this, TopActivity.class);
        in.putExtra("Page", "none");
        startActivity(in);
    }
    /**
     * Does not call super, so the default back behaviour is replaced and back always takes the
     * backpress path.
     */
    @Override
    public void onBackPressed() {
        backpress();
    }
}
