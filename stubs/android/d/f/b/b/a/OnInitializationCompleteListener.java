// Stand-in for AdMob's start-up callback, implemented by the app's listeners.
package d.f.b.b.a;

public interface OnInitializationCompleteListener {
    void onInitializationComplete();
}
