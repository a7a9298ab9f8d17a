// Stand-in for a library job worker.
package app.worker;

import app.job.Job;

public final class Worker {
    public static void process(Worker worker, Job job) {}
}
