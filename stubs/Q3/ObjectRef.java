// Stand-in for kotlin Ref.ObjectRef.
package Q3;

public final class ObjectRef {
    public Object element;
}
