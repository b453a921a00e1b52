/*
 * Public abstract extension of AbstractHolder declaring no fields or methods.
 */
package base.collections;

public abstract class ModelHolder extends AbstractHolder {


}
