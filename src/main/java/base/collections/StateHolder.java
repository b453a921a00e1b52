/*
 * Public abstract subclass of BaseState with no members added.
 */
package base.collections;

public abstract class StateHolder extends BaseState {

}
