// Stand-in for GMS Tasks Continuation / SuccessContinuation: turns a finished task into the next task.
package d2;

public interface Continuation {
    Task then(Task task) throws Exception;
}
