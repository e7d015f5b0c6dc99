/*
 * Stand-in for the Google Mobile Ads SDK's ad request (the SDK is not served here). It carries
 * nothing, since no ad server is asked.
 */
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        /**
         * The built request carries nothing here, whereas the SDK's Builder also takes options
         * such as keywords before build.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
