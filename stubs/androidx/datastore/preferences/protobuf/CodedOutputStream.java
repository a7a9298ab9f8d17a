// Stand-in for protobuf CodedOutputStream (N fixed32, P fixed64, R int32, X tag, Y uint32, a0 uint64, T message).
package androidx.datastore.preferences.protobuf;

public final class CodedOutputStream {
    public Object c;

    public void writeBool(int field, boolean value) {}

    public void writeBytes(int field, ByteString value) {}

    public void N(int field, int value) {}

    public void P(int field, long value) {}

    public void R(int field, int value) {}

    public void X(int field, int wireType) {}

    public void Y(int field, int value) {}

    public void a0(int field, long value) {}

    public void T(int field, b_2 message, Schema schema) {}
}
