// Stand-in for the permission helper's result listener (obfuscated d.i.a.c), implemented by the
// app's permission listeners.
package d.i.a;

import java.util.List;

public interface c_2 {
    void onPermissionGranted();

    void onPermissionDenied(List<String> deniedPermissions);
}
