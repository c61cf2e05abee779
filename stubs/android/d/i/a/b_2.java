// Stand-in for the permission helper (obfuscated d.i.a.b), which no registry serves under this name.
// new b_2.a_2(context) is its builder: field b the listener, a(permissions..) what to ask, a() builds.
// a() on the built request reports granted at once when every permission is held, else asks through
// PermissionActivity, which reports the user's answer.
package d.i.a;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class b_2 {
    final Context context;
    final c_2 listener;
    final String[] permissions;

    b_2(Context context, c_2 listener, String[] permissions) {
        this.context = context;
        this.listener = listener;
        this.permissions = permissions;
    }

    public static class a_2 {
        final Context context;
        public c_2 b;
        String[] permissions = new String[0];

        public a_2(Context context) {
            this.context = context;
        }

        public a_2 a(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        public b_2 a() {
            return new b_2(context, b, permissions);
        }
    }

    /** Checks the permissions and asks for the missing ones. */
    public void a() {
        if (denied().isEmpty()) {
            listener.onPermissionGranted();
            return;
        }
        PermissionActivity.pending = this;
        context.startActivity(new Intent(context, PermissionActivity.class)
                .putExtra("permissions", permissions).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    List<String> denied() {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }
}
