package app.analytics2;

import app.measurement.MeasurementApi;

/**
 * Base class for {@link MeasurementApi} implementations.
 */
public abstract class MeasurementProxy implements MeasurementApi {}
