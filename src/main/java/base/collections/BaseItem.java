package base.collections;

/**
 * Root of BaseItemHolder; declares no members.
 */
public abstract class BaseItem {
}
