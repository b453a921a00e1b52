/*
 * Public abstract subclass of LazyBase that declares no members of its own.
 */
package app.lang;

public abstract class LazyImpl extends LazyBase {}
