// Stand-in for AdMob's request-configuration parcel.
package w1;

public final class W0_2 {
    public W0_2(p1.p_2 configuration) {
    }
}
