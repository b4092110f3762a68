package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's AdListener: told when an interstitial is closed.
 */
public class AdListener {
    public void onAdClosed() {
    }
}
