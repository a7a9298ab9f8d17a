// Stand-in for protobuf Schema.
package androidx.datastore.preferences.protobuf;

public interface Schema {
    void e(b_2 message, Object writer);
}
