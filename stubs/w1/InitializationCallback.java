// Stand-in for AdMob's initialization-status listener binder.
package w1;

public final class InitializationCallback {
    public InitializationCallback(MobileAdsManager manager) {
    }
}
