/*
 * Package-private abstract subclass of AbstractRecord with an empty body.
 */
package base.collections;

abstract class RecordHolder extends AbstractRecord {


}
