// Stand-in for AdMob's flag holder: d.c.a(flag) reads a flag (all off).
package w1;

public final class r_2 {
    public static final class Flags {
        public Object a(Object flag) {
            return Boolean.FALSE;
        }
    }

    public static final r_2 d = new r_2();
    public final Flags c = new Flags();
}
