package base.collections;

/**
 * Root of BaseModelHolder; declares no members.
 */
public abstract class ModelBase {
}
