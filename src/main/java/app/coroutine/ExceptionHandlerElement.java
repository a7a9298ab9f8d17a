package app.coroutine;

import app.context.ExecutionContext;

import app.handler.ExceptionHandler;
import app.handler.HandlerKey;

/**
 * Element representing a coroutine exception handler.
 */
public final class ExceptionHandlerElement extends app.context.ContextElementBase implements ExceptionHandler {

    private volatile Object _preHandler = this;

    /**
     * Ignores exceptions raised in the given context.
     */
    public void handleException(ExecutionContext context, Throwable exception) {}

    public ExceptionHandlerElement() {
        // Registering under HandlerKey.INSTANCE lets a lookup by that key in the context find this
        // element.
        super(HandlerKey.INSTANCE);
    }
}
