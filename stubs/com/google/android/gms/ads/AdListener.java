// Stand-in for the ad service's listener. Here it is a class the app subclasses; it is
// never called, because no ad ever loads.
package com.google.android.gms.ads;

public class AdListener {

    public void onAdClosed() {
    }
}
