// Stand-in for Material SnackbarManager.Callback: shows or dismisses one snackbar.
package A2;

public interface SnackbarManagerCallback {
    void show();

    void dismiss(int event);
}
