// Stand-in for UMP FormError: a = error code, b = message.
package J2;

public final class f_2 {
    public final int a;
    public final String b;

    public f_2(int a, String b) {
        this.a = a;
        this.b = b;
    }
}
