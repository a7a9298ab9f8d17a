// Stand-in for the kotlinx Job key.
package coroutines;

public final class JobKey {
    public static final JobKey INSTANCE = new JobKey();
}
