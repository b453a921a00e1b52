/*
 * Exposes the current match of a java.util.regex Matcher as a MatchSequence. The range and the
 * Groups collection read the matcher on each call, so the matcher must already hold a successful
 * match, since Matcher throws otherwise. next keeps this object's matcher on its own match by
 * searching with a fresh matcher over the same input. Group items are built on demand by index,
 * and a new MatchItem is created on each call.
 */
package regex;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.regex.Matcher;

import ranges.IntRange;

/**
 * The match the matcher currently holds; it reads the matcher on each call.
 */
final class MatcherMatch implements MatchSequence {

    private final Matcher matcher;
    private final CharSequence input;

    MatcherMatch(Matcher matcher, CharSequence input) {
        this.matcher = matcher;
        this.input = input;
    }

    @Override
    public IntRange getRange() {
        return RegexMatchers.rangeOf(matcher);
    }

    /**
     * Group 0 (the whole match) first, then each group; a group that took no part is null.
     */
    @Override
    public MatchCollection getMatches() {
        return new Groups();
    }

    /**
     * Searches a fresh matcher from the end of this match (one further after an empty match);
     * null when nothing follows.
     */
    @Override
    public MatchSequence next() {
        // Stepping one past an empty match stops the same empty match from being found again. With
        // x* on "ab", empty matches come at 0, 1 and 2; after the match at 2, nextIndex is 3,
        // which is greater than length 2, so the walk ends.
        int nextIndex = matcher.end() + (matcher.end() == matcher.start() ? 1 : 0);
        if (nextIndex > input.length())
            return null;
        // The fresh matcher from the same pattern leaves this.matcher untouched, so this object
        // keeps reporting its own match.
        return RegexMatchers.findFrom(matcher.pattern().matcher(input), nextIndex, input);
    }

    private final class Groups extends AbstractCollection implements MatchCollection {

        @Override
        public int size() {
            // groupCount does not count group 0, hence the + 1.
            return matcher.groupCount() + 1;
        }

        @Override
        public MatchItem get(int index) {
            // Matcher.start returns -1 for a group that took no part in the match, such as an
            // optional (x)? group when no x matched.
            if (matcher.start(index) < 0)
                return null;
            return new MatchItem(matcher.group(index), RegexMatchers.groupRange(matcher, index));
        }

        @Override
        public Iterator iterator() {
            return new Iterator() {
                private int index;

                @Override
                public boolean hasNext() {
                    return index < size();
                }

                @Override
                public Object next() {
                    if (!hasNext())
                        throw new NoSuchElementException();
                    return get(index++);
                }
            };
        }
    }
}
