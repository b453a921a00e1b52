/*
 * Helpers for UUID text: checking that a hyphen sits at a given index, and writing the low bytes
 * of a long as hex characters into a byte array. Each public method forwards to a private one.
 */
package uuidcodec;

import regex.HexDigitTable;

abstract class UuidHexCodec extends UuidCodecBase {

    public static final void checkHyphen(String uuidString, int index) {
        requireHyphen(uuidString, index);
    }

    public static final void writeHex(long value, byte[] target, int offset, int length) {
        writeHexBytes(value, target, offset, length);
    }

    private static final void requireHyphen(String uuidString, int index) {
        // An index past the end of the string throws StringIndexOutOfBoundsException.
        char c = uuidString.charAt(index);
        if (c != '-') {
            String message = "Expected '-' (hyphen) at index " + index + ", but was '" + c + "'";
            throw new IllegalArgumentException(message);
        }
    }

    // writes two hex characters per byte, starting from the lowest byte at the end
    private static final void writeHexBytes(long value, byte[] target, int offset, int length) {
        // For length 2 and offset 0, pos starts at 4; the low byte fills target[2] and target[3],
        // value shifts right 8 bits, and the next byte fills target[0] and target[1].
        int pos = offset + 2 * length;
        for (int i = 0; i < length; i++) {
            int index = (int) (value & 0xFFL);
            int bytePair = HexDigitTable.digits()[index];
            pos -= 2;
            target[pos + 1] = (byte) bytePair;
            target[pos] = (byte) (bytePair >> 8);
            value >>= 2 * 4;
        }
    }
}
