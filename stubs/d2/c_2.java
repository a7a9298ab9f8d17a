// Stand-in for GMS Tasks OnCompleteListener.
package d2;

public interface c_2 {
    void a(h_2 task);
}
