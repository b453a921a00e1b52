/*
 * Formats a long as unsigned in any radix by delegating to Long.toUnsignedString. That method uses
 * radix 10 when the radix is outside 2..36; it does not throw.
 */
package unsigned;

public abstract class UnsignedFormat {

    /**
     * Formats value as an unsigned 64-bit number in the given radix, lower-case digits; for
     * example -1 in radix 16 gives "ffffffffffffffff".
     */
    public static String format(long value, int radix) {
        return Long.toUnsignedString(value, radix);
    }
}
