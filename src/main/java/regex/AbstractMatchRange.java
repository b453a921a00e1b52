/*
 * Package-private abstract class that adds nothing to AbstractRangeBase.
 */
package regex;

abstract class AbstractMatchRange extends AbstractRangeBase {    
}
