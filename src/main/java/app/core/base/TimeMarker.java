/*
 * Immutable holder of one long value, created and read only within this package.
 */
package app.core.base;

public final class TimeMarker{
   TimeMarker(long m){millis=m;}
   final long millis;
}
