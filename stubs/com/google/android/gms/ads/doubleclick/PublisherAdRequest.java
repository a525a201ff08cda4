// Stand-in for the ads SDK's publisher ad request: the real ad service is not rebuilt here.
package com.google.android.gms.ads.doubleclick;

public class PublisherAdRequest {

    public static class Builder {
        public PublisherAdRequest build() {
            // Returns an empty request, unlike the SDK builder, which also carries targeting and
            // custom keys.
            return new PublisherAdRequest();
        }
    }
}
