package base.collections;

/**
 * Root of StateHolder; declares no members.
 */
public abstract class BaseState {
}
