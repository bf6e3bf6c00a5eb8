package listeners;

/**
 * Told which background image was tapped: its position in the category's array and the category.
 */
public interface BackgroundSelectionListener {
    void onBackgroundSelected(int position, int type);
}
