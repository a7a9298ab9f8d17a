// Stand-in for AdMob's flag holder: INSTANCE.flags.get(flag) reads a flag (all off).
package w1;

public final class FlagHolder {
    public static final class Flags {
        public Object get(Object flag) {
            return Boolean.FALSE;
        }
    }

    public static final FlagHolder INSTANCE = new FlagHolder();
    public final Flags flags = new Flags();
}
