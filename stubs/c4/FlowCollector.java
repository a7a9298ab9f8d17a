// Stand-in for a kotlinx FlowCollector type.
package c4;

public interface FlowCollector {}
