package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's AdRequest (no registry here serves the real one): it carries
 * nothing, as the stand-in loads no real ad.
 */
public class AdRequest {

    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
