package image;

/** The editor's image helper; SecondScreen creates it and Next requires it to be there. */
public final class ImageEditor {
}
