/*
 * Forwards each MeasurementApi call to a wrapped delegate with the same arguments and returns the
 * delegate's result unchanged. It adds no checks, thread rules or limits of its own, so all
 * behaviour comes from the delegate. Extending MeasurementProxy lets it stand wherever the other
 * implementations do.
 */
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
     * Never checked for null. A null delegate makes every method throw NullPointerException on its
     * first call.
     */
    public final MeasurementApi delegate;

    @Override
    public final void beginAdUnitExposure(String adUnitId) {
        delegate.beginAdUnitExposure(adUnitId);
    }

    @Override
    public final String getCurrentScreenClass() {
        return delegate.getCurrentScreenClass();
    }

    @Override
    public final String getCurrentScreenName() {
        return delegate.getCurrentScreenName();
    }

    @Override
    public final long generateEventId() {
        return delegate.generateEventId();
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
    public final int getMaxUserProperties(String origin) {
        // There is no limit of its own here. AnalyticsMeasurement, for example, always answers 25.
        return delegate.getMaxUserProperties(origin);
    }

    @Override
    public final void setConditionalUserProperty(Bundle bundle) {
        delegate.setConditionalUserProperty(bundle);
    }

    @Override
    public final List getConditionalUserProperties(String origin, String prefix) {
        // The returned list and any empty-on-wrong-thread behaviour come entirely from the
        // delegate.
        return delegate.getConditionalUserProperties(origin, prefix);
    }

    @Override
    public final Map getUserProperties(String origin, String prefix, boolean includeInternal) {
        return delegate.getUserProperties(origin, prefix, includeInternal);
    }

    @Override
    public final void logEvent(String origin, String name, Bundle bundle) {
        delegate.logEvent(origin, name, bundle);
    }

    @Override
    public final void clearConditionalUserProperty(String name, String origin, Bundle bundle) {
        delegate.clearConditionalUserProperty(name, origin, bundle);
    }

    @Override
    public final void endAdUnitExposure(String adUnitId) {
        delegate.endAdUnitExposure(adUnitId);
    }

    public ForwardingMeasurement(MeasurementApi delegate) {
        // Stored as given, with no validation at construction.
        this.delegate = delegate;
    }
}
