package app.async;

import V.y_2;

/**
 * Resume frame for owner.run; result and label are overwritten each time it resumes.
 */
public final class ResumeWrapper extends L3.c_2 {

    public final y_2 owner;

    public Object result;

    public int label;

    public c4.h_2 savedCollector;

    public ResumeWrapper(y_2 owner, J3.e_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object n(Object result) {
        this.result = result;
        // Sets the sign bit and keeps the low bits, so a label of 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(null, this);
    }
}
