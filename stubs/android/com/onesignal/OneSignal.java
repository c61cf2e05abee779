// Stand-in for the push-notification service (OneSignal 3.x), whose Firebase runtime no registry
// serves here: startInit(context) gives an init builder, init() on it starts the service. Nothing is
// delivered.
package com.onesignal;

import android.content.Context;

public class OneSignal {
    public enum LOG_LEVEL { NONE, VERBOSE }

    /** How a notification shows while the app is in focus. */
    public enum OSInFocusDisplayOption { None, Notification }

    public static LOG_LEVEL logCatLevel, visualLogLevel;
    public static boolean started;

    public static class Builder {
        public Context context;
        public OSInFocusDisplayOption displayOption = OSInFocusDisplayOption.Notification;
        public boolean unsubscribeWhenNotificationsAreDisabled = true;

        public Builder inFocusDisplaying(OSInFocusDisplayOption displayOption) {
            this.displayOption = displayOption;
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean set) {
            unsubscribeWhenNotificationsAreDisabled = set;
            return this;
        }

        public void init() {
            started = true;
        }
    }

    public static void setLogLevel(LOG_LEVEL logCatLevel, LOG_LEVEL visualLogLevel) {
        OneSignal.logCatLevel = logCatLevel;
        OneSignal.visualLogLevel = visualLogLevel;
    }

    public static Builder startInit(Context context) {
        Builder builder = new Builder();
        builder.context = context;
        return builder;
    }
}
