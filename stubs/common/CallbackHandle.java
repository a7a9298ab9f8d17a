// Stand-in for the Firebase AnalyticsConnectorHandle.
package common;

public final class CallbackHandle {
    public CallbackHandle(Object owner, int kind, Object origin) {}
}
