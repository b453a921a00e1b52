/*
 * An immutable pair of a group's matched text and its inclusive IntRange in the input. toString
 * shows both values.
 */
package regex;

import ranges.IntRange;

/**
 * One group of a match: the text it matched and where it lies in the input.
 */
public final class MatchItem {

    private final String value;
    private final IntRange range;

    public MatchItem(String value, IntRange range) {
        this.value = value;
        this.range = range;
    }

    public String getValue() {
        return value;
    }

    public IntRange getRange() {
        return range;
    }

    @Override
    public String toString() {
        return "MatchItem(value=" + value + ", range=" + range + ")";
    }
}
