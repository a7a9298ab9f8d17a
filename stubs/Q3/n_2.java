// Stand-in for kotlin Ref.ObjectRef.
package Q3;

public final class n_2 {
    public Object q;
}
