/*
 * Builds, once at class load, a 256-entry table holding the two-char lower-case hex spelling of
 * every byte value.
 */
package regex;

public abstract class HexDigitTable {

    private static final int[] DIGITS = new int[256];

    static {
        String hex = "0123456789abcdef";
        for (int b = 0; b < 256; b++) {
            // b >> 4 picks the high nibble's char and b & 0xF picks the low one. For b = 0x3C this
            // gives ('3' << 8) | 'c'.
            DIGITS[b] = (hex.charAt(b >> 4) << 8) | hex.charAt(b & 0xF);
        }
    }

    /**
     * Entry b packs b's two lower-case hex chars: the high nibble's char in bits 8-15, the low
     * nibble's char in bits 0-7 (0xAB gives ('a' << 8) | 'b'). The table is shared; do not
     * write to it.
     */
    public static int[] digits() {
        return DIGITS;
    }
}
