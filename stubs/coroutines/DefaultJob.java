// Stand-in for kotlinx JobImpl.
package coroutines;

import app.context.ExecutionContext;

public final class DefaultJob implements ExecutionContext {
    public DefaultJob(Object parent) {}
}
