// Stand-in for the Play services Continuation / SuccessContinuation.
package app.tasks;

public interface ResultContinuation {
    SettableResult then(Object value) throws Exception;
}
