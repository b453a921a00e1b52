/*
 * Tests the regex match wrappers and the radix formatter. findFrom finds the first match from an
 * index, next walks on to later matches, matchWhole needs the entire input, and formatHex reads an
 * int as unsigned. Ranges are compared through IntRange.toString, so the expected values are
 * inclusive start..end strings.
 */
package helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.regex.Pattern;

import org.junit.Test;

import regex.HexIntFormat;
import regex.MatchCollection;
import regex.MatchItem;
import regex.MatchSequence;
import regex.RegexMatchers;

public class RegexHelpersTest {

    private static void assertItem(String value, String range, MatchItem item) {
        assertEquals(value, item.getValue());
        assertEquals(range, item.getRange().toString());
    }

    /** find/next walk the matches with inclusive group ranges; a group not taking part is null. */
    @Test
    public void findFromAndNext() {
        String input = "ab12cd345";
        // The pattern has three groups plus group 0. On "ab12cd345" the first match is "12" at
        // 2..3, and group 2 stays absent because there is no x.
        Pattern pattern = Pattern.compile("(\\d)(x)?(\\d+)");
        MatchSequence first = RegexMatchers.findFrom(pattern.matcher(input), 0, input);
        assertEquals("2..3", first.getRange().toString());
        MatchCollection groups = first.getMatches();
        assertEquals(4, groups.size());
        assertItem("12", "2..3", groups.get(0));
        assertItem("1", "2..2", groups.get(1));
        assertNull(groups.get(2));
        assertItem("2", "3..3", groups.get(3));

        MatchSequence second = first.next();
        assertEquals("6..8", second.getRange().toString());
        assertItem("345", "6..8", second.getMatches().get(0));
        assertItem("45", "7..8", second.getMatches().get(3));
        // Calling next leaves the first match's range unchanged, because next searches with a
        // fresh matcher.
        assertEquals("2..3", first.getRange().toString());
        // After "345" ends at 9, the search from index 9 finds nothing more.
        assertNull(second.next());

        assertNull(RegexMatchers.findFrom(pattern.matcher("abc"), 0, "abc"));
        // From index 8 only "5" remains, but the pattern needs at least two digits.
        assertNull(RegexMatchers.findFrom(pattern.matcher(input), 8, input));
    }

    @Test
    public void emptyMatchesAdvanceOneChar() {
        String input = "ab";
        MatchSequence match = RegexMatchers.findFrom(Pattern.compile("x*").matcher(input), 0, input);
        // x* matches empty at 0, at 1 and at the end 2. Each next steps one past the empty match,
        // and the next after index 2 returns null.
        for (int i = 0; i <= 2; i++) {
            assertTrue(match.getRange().isEmpty());
            assertEquals(i, match.getRange().getStart());
            match = match.next();
        }
        assertNull(match);
    }

    @Test
    public void matchWholeNeedsTheEntireInput() {
        Pattern pattern = Pattern.compile("\\d+");
        assertEquals("0..2", RegexMatchers.matchWhole(pattern.matcher("123"), "123").getRange().toString());
        // The trailing "a" stops a whole-input match, so null is returned rather than the 0..2
        // digit prefix.
        assertNull(RegexMatchers.matchWhole(pattern.matcher("123a"), "123a"));
    }

    @Test
    public void formatHexReadsIntAsUnsignedAndChecksRadix() {
        // -1 read as unsigned 32 bits is all ones, which gives eight f's in hex; 255 in radix 2
        // gives eight 1's.
        assertEquals("ffffffff", HexIntFormat.formatHex(-1, 16));
        assertEquals("11111111", HexIntFormat.formatHex(255, 2));
        assertEquals("z", HexIntFormat.formatHex(35, 36));
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> HexIntFormat.formatHex(1, 37));
        assertEquals("radix 37 was not in valid range 2..36", e.getMessage());
        // Radix 1 is below the minimum and throws as well.
        assertThrows(IllegalArgumentException.class, () -> HexIntFormat.formatHex(1, 1));
    }
}
