/*
 * Holds a three-byte array, typed Object, made once per instance and reused for every reply.
 */
package gamepad;

/**
 * Buffer of HID input report id 32 (HidManager.gamepadReport): [buttons, X, Y], as declared in
 * HidDescriptors; answered on GET_REPORT. kind is a class-kind code, not a size.
 */
public final class GamepadReport {
    public final int kind;
    public final Object buffer = new byte[3];

    public GamepadReport(int kind) {
        this.kind = kind;
    }
}
