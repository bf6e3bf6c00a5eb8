package listeners;

/**
 * Told when the user confirms a dialog's action (the exit dialog's yes button).
 */
public interface DialogActionListener {
    void onDialogAction();
}
