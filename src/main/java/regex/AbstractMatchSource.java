/*
 * Package-private abstract class that adds nothing to AbstractCharSource.
 */
package regex;

abstract class AbstractMatchSource extends AbstractCharSource {
}
