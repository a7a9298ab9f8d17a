// Stand-in for the UMP SDK's dagger Provider type.
package consent;

public interface ConsentHolder extends InstanceProvider {}
