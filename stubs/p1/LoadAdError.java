// Stand-in for AdMob LoadAdError: an error code (2 = network error).
package p1;

public final class LoadAdError {
    public final int code;

    public LoadAdError(int code) {
        this.code = code;
    }
}
