/*
 * One match, giving its range, its match collection and the following match.
 */
package regex;

import ranges.IntRange;

public interface MatchSequence {
    IntRange getRange();
    MatchCollection getMatches();
    MatchSequence next();
}
