/*
 * Public abstract class that adds nothing to AbstractPatternBase.
 */
package regex;

public abstract class AbstractRegexBase extends AbstractPatternBase {  
}
