package app.util;

/**
 * The type of CommonUtils.sharedHandle; it carries no state of its own.
 */
public final class SharedHandle {
}
