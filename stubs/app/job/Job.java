// Stand-in for a library job type.
package app.job;

public final class Job {}
