// Stand-in for kotlinx Job.
package Y3;

public interface Job {}
