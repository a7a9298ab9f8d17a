// Stand-in for protobuf Schema.
package androidx.datastore.preferences.protobuf;

public interface Schema {
    void writeTo(AbstractMessageLite message, Object writer);
}
