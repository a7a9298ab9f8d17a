// Stand-in for a shrunk library class read by TouchHandler's dead branch.
package C2;

public final class j_2 {
    public long o;
    public boolean m;

    public void u() {}
}
