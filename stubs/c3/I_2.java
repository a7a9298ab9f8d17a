// Stand-in for AdMob FullScreenContentCallback (C dismissed, D failed to show, E shown), plus two coroutine helpers that app/async names.
package c3;

public abstract class I_2 {
    public void C() {
    }

    public void D() {
    }

    public void E() {
    }

    public static Object h(J3.e_2 continuation, Object a, Object b) {
        return null;
    }

    public static Object q(Object a, J3.e_2 continuation) {
        return null;
    }
}
