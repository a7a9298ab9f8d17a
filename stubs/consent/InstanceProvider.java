// Stand-in for javax.inject.Provider.
package consent;

public interface InstanceProvider {
    Object get();
}
