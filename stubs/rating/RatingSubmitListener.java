// Stand-in for the rating dialog library's review listener: a rating above the dialog's bound.
package rating;

public interface RatingSubmitListener {
    void onRatingSubmitted(int rating);
}
