// Stand-in for GMS Tasks OnCompleteListener.
package d2;

public interface OnCompleteListener {
    void onComplete(Task task);
}
