/*
 * Package-private abstract class that adds nothing to AbstractCharBase.
 */
package regex;

abstract class AbstractCharSource extends AbstractCharBase {    
}
