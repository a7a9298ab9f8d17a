// Stand-in for protobuf CodedOutputStream.
package androidx.datastore.preferences.protobuf;

/**
 * Every write method has an empty body, so nothing is encoded, unlike protobuf, which writes each
 * field's tag and value.
 */
public final class CodedOutputStream {
    public Object wrapper;

    public void writeBool(int field, boolean value) {}

    public void writeBytes(int field, ByteString value) {}

    public void writeFixed32(int field, int value) {}

    public void writeFixed64(int field, long value) {}

    public void writeInt32(int field, int value) {}

    public void writeTag(int field, int wireType) {}

    public void writeUInt32(int field, int value) {}

    public void writeUInt64(int field, long value) {}

    public void writeMessage(int field, AbstractMessageLite message, Schema schema) {}
}
