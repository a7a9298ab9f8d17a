package app.table;

import java.nio.ByteBuffer;

import app.text.PatternProvider;

public abstract class  Table {
    public Object buffer;

    public int position;

    public int vtableStart;

    public int vtableLength;

    /**
     * Returns the vtable entry at the given offset, or 0 when the offset lies past the vtable.
     */
    public final int getVtableEntry(int offset) {
        return offset < this.vtableLength ? ((ByteBuffer) this.buffer).getShort(this.vtableStart + offset) : 0;
    }

    public final void setBuffer(int offset, ByteBuffer buffer) {
        this.buffer = buffer;

        if (buffer != null) {
            this.position = offset;
            // The vtable lies below the table, at the position minus the int stored there. For
            // example, position 100 holding 12 gives vtableStart 88.
            this.vtableStart = offset - buffer.getInt(offset);
            // The first short of the vtable is its length in bytes, which bounds the lookups in
            // getVtableEntry.
            this.vtableLength = ((ByteBuffer) this.buffer).getShort(this.vtableStart);
        } else {
            this.position = 0;
            this.vtableStart = 0;
            this.vtableLength = 0;
        }
    }


    public Table() {
        // The shared instance is created on first use
        if (PatternProvider.shared == null) {
            PatternProvider.shared = new PatternProvider(8);
        }
    }
}
