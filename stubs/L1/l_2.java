// Stand-in for Play Core's zzt: when a review request ends, it leaves the service connection's pending list.
package L1;

public final class l_2 implements d2.c_2 {
    public final H2.j_2 connection;
    public final d2.i_2 source;
    public final int kind;

    public l_2(H2.j_2 connection, d2.i_2 source, int kind) {
        this.connection = connection;
        this.source = source;
        this.kind = kind;
    }

    @Override
    public void a(d2.h_2 task) {
        synchronized (connection.f) {
            connection.e.remove(source);
        }
    }
}
