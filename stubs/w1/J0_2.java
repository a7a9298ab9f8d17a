// Stand-in for AdMob's initialization-status listener binder.
package w1;

public final class J0_2 {
    public J0_2(K0_2 manager) {
    }
}
