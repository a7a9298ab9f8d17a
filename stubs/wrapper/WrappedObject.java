// Stand-in for the ads SDK IObjectWrapper.
package wrapper;

public interface WrappedObject {}
