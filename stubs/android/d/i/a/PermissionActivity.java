// Stand-in for the permission helper's own screen: asks the system for the permissions, reports the
// answer to the pending request's listener and closes.
package d.i.a;

import android.app.Activity;
import android.os.Bundle;

import java.util.List;

public class PermissionActivity extends Activity {
    static b_2 pending;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestPermissions(getIntent().getStringArrayExtra("permissions"), 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        b_2 request = pending;
        pending = null;
        finish();
        if (request == null) return;
        List<String> denied = request.denied();
        if (denied.isEmpty()) request.listener.onPermissionGranted();
        else request.listener.onPermissionDenied(denied);
    }
}
