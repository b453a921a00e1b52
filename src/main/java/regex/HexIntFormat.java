package regex;

import unsigned.UnsignedFormat;

public abstract class HexIntFormat {

    /**
     * Example: value -1 is widened to 4294967295 before formatting, not -1.
     */
    public static final String formatHex(int value, int radix) {
        // the int is read as an unsigned 32-bit value
        return UnsignedFormat.format(value & 0xffffffffL, IntArgChecks.check(radix));
    }
}
