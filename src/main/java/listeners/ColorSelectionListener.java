package listeners;

/**
 * Told which colour sheet entry was tapped: its position and the category (0 colours, 1 gradients).
 */
public interface ColorSelectionListener {
    void onColorSelected(int position, int type);
}
