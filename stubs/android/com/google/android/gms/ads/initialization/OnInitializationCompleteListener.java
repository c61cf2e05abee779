// Stand-in for AdMob's start-up callback, implemented by the app's listeners.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
