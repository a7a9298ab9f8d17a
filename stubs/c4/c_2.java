// Stand-in for kotlinx AbstractSharedFlowSlot.
package c4;

public abstract class c_2 {}
