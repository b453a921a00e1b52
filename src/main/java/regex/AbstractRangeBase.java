package regex;

/**
 * Root of AbstractMatchRange; declares no members.
 */
abstract class AbstractRangeBase {
}
