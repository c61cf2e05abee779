// Stand-in for Unity Ads' listener holder (com.unity3d.ads.properties).
package com.unity3d.ads.properties;

import com.unity3d.ads.IUnityAdsListener;

public class AdsProperties {
    public static IUnityAdsListener listener;

    public static void setListener(IUnityAdsListener unityListener) {
        listener = unityListener;
    }
}
