package app.analytics2;

import app.measurement.MeasurementApi;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/**
 * Forwards all calls to a wrapped MeasurementApi instance.
 */
public final class ForwardingMeasurement extends MeasurementProxy {
    /**
     * The constructor does not check this for null, and every method dereferences it.
     */
    public final MeasurementApi delegate;

    /**
     * No method adds behaviour. Arguments, results and exceptions pass through to the delegate
     * unchanged.
     */
    @Override
    public final void beginTiming(String str) {
        delegate.beginTiming(str);
    }

    @Override
    public final String getSecondaryLabel() {
        return delegate.getSecondaryLabel();
    }

    @Override
    public final String getPrimaryLabel() {
        return delegate.getPrimaryLabel();
    }

    @Override
    public final long createId() {
        return delegate.createId();
    }

    @Override
    public final String getCachedId() {
        return delegate.getCachedId();
    }

    @Override
    public final String getCurrentId() {
        return delegate.getCurrentId();
    }

    @Override
    public final int getLimit(String str) {
        return delegate.getLimit(str);
    }

    @Override
    public final void applyBundle(Bundle bundle) {
        delegate.applyBundle(bundle);
    }

    @Override
    public final List getConditionalUserProperties(String str, String str2) {
        return delegate.getConditionalUserProperties(str, str2);
    }

    @Override
    public final Map getUserProperties(String str, String str2, boolean z) {
        return delegate.getUserProperties(str, str2, z);
    }

    @Override
    public final void logEvent(String str, String str2, Bundle bundle) {
        delegate.logEvent(str, str2, bundle);
    }

    @Override
    public final void clearEntry(String str, String str2, Bundle bundle) {
        delegate.clearEntry(str, str2, bundle);
    }

    @Override
    public final void endTiming(String str) {
        delegate.endTiming(str);
    }

    /**
     * The delegate is kept as given. Its thread and null rules apply to every forwarded call.
     */
    public ForwardingMeasurement(MeasurementApi delegate) {
        this.delegate = delegate;
    }
}
