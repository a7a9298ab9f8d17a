// Stand-in for AdMob LoadAdError: b = error code (2 = network error).
package p1;

public final class k_2 {
    public final int b;

    public k_2(int code) {
        this.b = code;
    }
}
