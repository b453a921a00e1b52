/*
 * Public entry points that turn java.util.regex Matcher and MatchResult state into a MatchSequence
 * or an IntRange, each forwarding to a private helper. Search and whole-input matching return null
 * when nothing matches rather than throwing.
 */
package regex;

import java.util.regex.MatchResult;
import java.util.regex.Matcher;

import ranges.IntRange;
import ranges.RangeFactory;

public abstract class RegexMatchers {

    public static final MatchSequence findFrom(Matcher matcher, int startPosition, CharSequence input) {
        return findNext(matcher, startPosition, input);
    }

    public static final MatchSequence matchWhole(Matcher matcher, CharSequence input) {
        return matchEntire(matcher, input);
    }

    public static final IntRange rangeOf(MatchResult matchResult) {
        return fullRange(matchResult);
    }

    public static final IntRange groupRange(MatchResult matchResult, int groupIndex) {
        return groupRangeAt(matchResult, groupIndex);
    }

    private static final MatchSequence findNext(Matcher matcher, int startPosition, CharSequence input) {
        // find(startPosition) resets the matcher and searches from that index; an index outside
        // the input throws IndexOutOfBoundsException.
        if (!matcher.find(startPosition))
            return null;

        return new MatcherMatch(matcher, input);
    }

    private static final MatchSequence matchEntire(Matcher matcher, CharSequence input) {
        // matches() needs the whole region to match, not just a prefix.
        if (!matcher.matches())
            return null;

        return new MatcherMatch(matcher, input);
    }

    private static final IntRange fullRange(MatchResult matchResult) {
        return RangeFactory.of(matchResult.start(), matchResult.end());
    }

    private static final IntRange groupRangeAt(MatchResult matchResult, int groupIndex) {
        // A group that took no part in the match has start and end of -1, giving a range from -1
        // to -1.
        return RangeFactory.of(matchResult.start(groupIndex), matchResult.end(groupIndex));
    }
}
