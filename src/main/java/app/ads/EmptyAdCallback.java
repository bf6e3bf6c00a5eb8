package app.ads;

/**
 * Declares no members; all behaviour comes from the inherited type.
 */
public final class EmptyAdCallback extends d5.r_2.a_2 {
}
