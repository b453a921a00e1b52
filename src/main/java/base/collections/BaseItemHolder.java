/*
 * Package-private abstract subclass of BaseItem that adds no members.
 */
package base.collections;

abstract class BaseItemHolder extends BaseItem {


}
