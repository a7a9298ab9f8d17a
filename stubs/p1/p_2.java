// Stand-in for AdMob RequestConfiguration: -1 means unset.
package p1;

public final class p_2 {
    public int a = -1;
    public int b = -1;
}
