// Stand-in for kotlinx AbstractSharedFlowSlot.
package c4;

public abstract class AbstractSharedFlowSlot {}
