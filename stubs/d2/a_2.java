// Stand-in for GMS Tasks Continuation / SuccessContinuation: turns a finished task into the next task.
package d2;

public interface a_2 {
    h_2 a(h_2 task) throws Exception;
}
