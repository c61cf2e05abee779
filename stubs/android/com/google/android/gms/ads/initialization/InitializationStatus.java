// Stand-in for AdMob's start-up status, handed to the start-up callback; the app reads nothing from it.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
