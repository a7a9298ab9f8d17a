/*
 * One operation that takes a Collector and a continuation for suspension.
 */
package app.async;

public interface Step {

    Object run(Collector collector, J3.Continuation continuation);
}
