/*
 * Immutable pair of a label and a long timestamp, created and read only within this package.
 */
package app.core.base;

public final class TaggedTime{
   TaggedTime(String p,long q){label=p;timestamp=q;}
   final String label;
   final long timestamp;
}
