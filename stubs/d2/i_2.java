// Stand-in for GMS Tasks TaskCompletionSource.
package d2;

public final class i_2 {
    public final p_2 a = new p_2();

    /** setResult */
    public void b(Object result) {
        a.m(result, null);
    }
}
