// Stand-in for UMP OnConsentFormDismissedListener.
package J2;

public interface a_2 {
    void a(f_2 formError);
}
