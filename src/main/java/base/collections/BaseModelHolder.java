/*
 * Public abstract subclass of ModelBase with no members of its own.
 */
package base.collections;

public abstract class BaseModelHolder extends ModelBase {


}
