/*
 * Holds a four-byte array, typed Object, made once per instance, so every send writes into the
 * same buffer.
 */
package config;

/**
 * Buffer of HID input report id 2 (HidManager.wheelMouseReport): [buttons, X, Y, wheel], as declared in
 * HidDescriptors and written by HidManager.sendReport. kind is a class-kind code, not a size.
 */
public final class ScheduleConfig {
    public final int kind;
    public final Object buffer = new byte[4];

    public ScheduleConfig(int kind) {
        this.kind = kind;
    }
}
