// Stand-in for protobuf AbstractMessageLite.
package androidx.datastore.preferences.protobuf;

public abstract class AbstractMessageLite {}
