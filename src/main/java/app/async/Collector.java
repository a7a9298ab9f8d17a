/*
 * Single-method receiver for an emitted value plus a continuation for suspension.
 */
package app.async;

public interface Collector {

    Object emit(Object value, J3.Continuation continuation);
}
