// Stand-in for a kotlinx SystemProps static.
package scope;

public final class SystemProps {
    public static int COUNT;
}
