package regex;

/**
 * Root of AbstractRegexBase; declares no members.
 */
public abstract class AbstractPatternBase {
}
