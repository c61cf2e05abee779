// Stand-in for Unity Ads' show callbacks (com.unity3d.ads).
package com.unity3d.ads;

public interface IUnityAdsListener {
    void onUnityAdsStart(String placementId);

    void onUnityAdsFinish(String placementId);
}
