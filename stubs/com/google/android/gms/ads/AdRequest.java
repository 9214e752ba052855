// Stand-in for the ad service's request. Here it holds nothing; the Builder accepts the
// calls the app makes and builds an empty request.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public Builder setRequestAgent(String agent) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
