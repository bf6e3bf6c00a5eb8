package model;

/**
 * One preset of the crop screen's ratio row: its icons for the plain and selected states, its
 * label, and the ratio (0, 0 for free cropping).
 */
public final class AspectRatioItem {
    public final int icon;
    public final int selectedIcon;
    public final String name;
    public final int width;
    public final int height;

    public AspectRatioItem(int icon, int selectedIcon, String name, int width, int height) {
        this.icon = icon;
        this.selectedIcon = selectedIcon;
        this.name = name;
        this.width = width;
        this.height = height;
    }
}
