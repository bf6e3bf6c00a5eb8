package app.listeners;

/**
 * Told which category title of a sheet was tapped.
 */
public interface OptionSelectListener {
    void selectCategory(int cat);
}
