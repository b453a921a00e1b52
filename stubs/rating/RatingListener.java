// Stand-in for the rating dialog library's negative-review listener: a rating at or below the
// dialog's bound.
package rating;

public interface RatingListener {
    void onRatingNegative(int rating);
}
