package regex;

/**
 * Root of AbstractCharSource; declares no members.
 */
abstract class AbstractCharBase {
}
