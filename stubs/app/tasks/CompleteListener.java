// Stand-in for the Play services OnCompleteListener.
package app.tasks;

public interface CompleteListener {
    void onComplete(AsyncResult result);
}
