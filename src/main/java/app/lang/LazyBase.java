/*
 * Package-private abstract subclass of LazyRoot that adds no members.
 */
package app.lang;

abstract class LazyBase extends LazyRoot {
}
