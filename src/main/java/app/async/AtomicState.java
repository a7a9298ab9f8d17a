package app.async;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicState extends c4.AbstractSharedFlowSlot {

    // Updates the _state field, which it finds by name.
    public static final AtomicReferenceFieldUpdater STATE = AtomicReferenceFieldUpdater.newUpdater(AtomicState.class, Object.class, "_state");
    /**
     * Must stay a volatile Object named exactly _state, or creating STATE fails when the class
     * loads.
     */
    private volatile Object _state;
}
