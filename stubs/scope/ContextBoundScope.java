// Stand-in for kotlinx ContextScope.
package scope;

import app.context.ExecutionContext;

public final class ContextBoundScope {
    public ContextBoundScope(ExecutionContext context) {}
}
