// Stand-in for AdMob AdListener: d = loaded, b = failed to load.
package p1;

public abstract class c_2 {
    public void d() {
    }

    public void b(k_2 error) {
    }
}
