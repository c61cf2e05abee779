/*
 * Callback for the c_2 permission request. When permission is granted, it hands
 * ApplicationClass.shareImage a resource URI for the ic_home drawable. When it is denied, it shows
 * a short "Permission Denied" toast.
 */
package app.status.core.listener;

import android.widget.Toast;

import com.belvilix.allvideostatus.activity.acthome;
import com.belvilix.allvideostatus.ads.ApplicationClass;
import com.pencilsketch.sketchs.photoeditor.R;

import java.util.List;

import d.i.a.c_2;

/**
 * Storage permission for the drawer's share item: granted shares the app with its image.
 */
public class StoragePermissionListener implements c_2 {
    public acthome activity;

    public StoragePermissionListener(acthome activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionGranted() {
        ApplicationClass.shareImage(activity, "android.resource://" + activity.getPackageName() + "/" + R.drawable.ic_home);
    }

    @Override
    public void onPermissionDenied(List<String> deniedPermissions) {
        Toast.makeText(activity, "Permission Denied", Toast.LENGTH_SHORT).show();
    }
}
