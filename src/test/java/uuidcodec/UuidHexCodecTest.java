/*
 * Checks UuidHexCodec's hex writer and its hyphen check on fixed ASCII inputs.
 */
package uuidcodec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class UuidHexCodecTest {

    @Test
    public void writeHexFillsTwoCharsPerByteLowestLast() {
        byte[] target = new byte[8];
        // Writing 3 bytes of 0xff1234ab from index 1 fills indexes 1 to 6 with "1234ab" in
        // lowercase. The top byte ff is dropped, and indexes 0 and 7 stay zero.
        UuidHexCodec.writeHex(0xff1234abL, target, 1, 3);
        byte[] expected = ("\0" + "1234ab" + "\0").getBytes(StandardCharsets.US_ASCII);
        assertArrayEquals(expected, target);
    }

    @Test
    public void checkHyphen() {
        // Index 8 of "12345678-" is the hyphen, so this passes. In "123456789" it is '9', so that
        // call throws.
        UuidHexCodec.checkHyphen("12345678-", 8);
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> UuidHexCodec.checkHyphen("123456789", 8));
        assertEquals("Expected '-' (hyphen) at index 8, but was '9'", e.getMessage());
    }
}
