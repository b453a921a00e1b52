package base.collections;

/**
 * Root of ModelHolder; declares no members.
 */
public abstract class AbstractHolder {
}
