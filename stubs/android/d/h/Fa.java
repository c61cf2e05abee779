// Stand-in for the push-notification service (obfuscated d.h.Fa), which no registry serves under
// this name: e(context) starts an init builder, a() on it starts the service. Nothing is delivered.
package d.h;

import android.content.Context;

public class Fa {
    /** Log levels. */
    public enum f_2 { NONE, VERBOSE }

    /** How a notification shows while the app is in focus. */
    public enum i_2 { None, Notification }

    /** Log level and visual log level. */
    public static f_2 e, d_4;
    public static a_2 currentBuilder;
    public static boolean started;

    /** The init builder: j is the in-focus display option, g and i its flags; a() starts the service. */
    public static class a_2 {
        public Context context;
        public i_2 j = i_2.Notification;
        public boolean g = true, i = true;

        public void a() {
            started = true;
        }
    }

    /** Starts an init builder for this context. */
    public static a_2 e(Context context) {
        j().context = context;
        return currentBuilder;
    }

    /** The current init builder, made if none. */
    public static a_2 j() {
        if (currentBuilder == null) currentBuilder = new a_2();
        return currentBuilder;
    }
}
