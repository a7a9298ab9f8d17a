// Stand-in for a UMP SDK listener interface.
package consent;

public interface ConsentListener {}
