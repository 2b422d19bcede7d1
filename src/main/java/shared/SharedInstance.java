package shared;

/**
 * The type of MiscUtils.instance; no code reads a member of it.
 */
public final class SharedInstance {
}
