// Stand-in for AdMob FullScreenContentCallback, plus two coroutine helpers that app/async names.
package c3;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    /**
     * Takes no AdError, unlike AdMob's.
     */
    public void onAdFailedToShowFullScreenContent() {
    }

    public void onAdShowedFullScreenContent() {
    }

    public static Object h(J3.Continuation continuation, Object a, Object b) {
        return null;
    }

    public static Object q(Object a, J3.Continuation continuation) {
        return null;
    }
}
