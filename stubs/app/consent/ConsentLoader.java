// Stand-in for UMP's consent loader: runs consent requests at once on the calling thread.
package app.consent;

import java.util.concurrent.Executor;

public final class ConsentLoader {
    public final Executor executor = Runnable::run;
}
