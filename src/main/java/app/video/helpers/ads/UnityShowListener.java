/*
 * Starts the stored intent's activity when the Unity ad finishes and ignores the ad's start. Any
 * exception from starting it or from N.a is caught and dropped.
 */
package app.video.helpers.ads;

import android.content.Context;
import android.content.Intent;

import b.t.N;

import com.unity3d.ads.IUnityAdsListener;

/**
 * When the Unity ad finishes, the navigation goes ahead.
 */
public class UnityShowListener implements IUnityAdsListener {
    public Context context;
    public Intent intent;

    public UnityShowListener(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    /**
     * The start of the ad needs no action.
     */
    @Override
    public void onUnityAdsStart(String placementId) {
    }

    @Override
    public void onUnityAdsFinish(String placementId) {
        try {
            context.startActivity(intent);
            N.a(context);
        } catch (Exception e) {
        }
    }
}
