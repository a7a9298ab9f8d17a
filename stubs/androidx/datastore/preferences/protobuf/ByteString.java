// Stand-in for protobuf ByteString.
package androidx.datastore.preferences.protobuf;

public final class ByteString {}
