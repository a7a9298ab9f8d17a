/*
 * Holds a three-byte array, typed Object, made once per instance and reused for every reply.
 */
package mouse;

/**
 * Buffer of HID input report id 1 (HidManager.mouseReport): [buttons, X, Y], as declared in
 * HidDescriptors; answered on GET_REPORT. kind is a class-kind code, not a size.
 */
public final class MouseReport {
    public final int kind;
    public final Object buffer = new byte[3];

    public MouseReport(int kind) {
        this.kind = kind;
    }
}
