// Stand-in for AdMob's request-configuration parcel.
package w1;

public final class RequestConfigurationParcel {
    public RequestConfigurationParcel(p1.RequestConfiguration configuration) {
    }
}
