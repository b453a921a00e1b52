// Stand-in for the five-star rating dialog library (FiveStarsDialog): counts the launches in
// SharedPreferences and, once more than the given number have passed, asks for a 1-5 star rating.
// A submitted rating up to the bound (setType) goes to the RatingListener (with none set, an
// e-mail to the support address is started), a higher one to the RatingSubmitListener; after a
// submit the dialog is not shown again. "Not now" asks again on a later launch.
package dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import rating.RatingListener;
import rating.RatingSubmitListener;

public class DialogBuilder {

    public static final int RATING_BAR_ID = 0x00fa0101;
    private static final String PREFS_NAME = "rating_dialog";
    private static final String LAUNCHES_KEY = "launches";
    private static final String RATED_KEY = "rated";

    private final Context context;
    private final String supportEmail;
    private boolean cancelable = true;
    private int upperBound = 3;
    private RatingListener ratingListener;
    private RatingSubmitListener ratingSubmitListener;

    public DialogBuilder(Context context, String supportEmail) {
        this.context = context;
        this.supportEmail = supportEmail;
    }

    public DialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public DialogBuilder setType(int upperBound) {
        this.upperBound = upperBound;
        return this;
    }

    public DialogBuilder setBuilderCallback(RatingListener ratingListener) {
        this.ratingListener = ratingListener;
        return this;
    }

    public DialogBuilder setDismissCallback(RatingSubmitListener ratingSubmitListener) {
        this.ratingSubmitListener = ratingSubmitListener;
        return this;
    }

    public void show(int launchesBefore) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        if (prefs.getBoolean(RATED_KEY, false)) {
            return;
        }
        int launches = prefs.getInt(LAUNCHES_KEY, 0) + 1;
        prefs.edit().putInt(LAUNCHES_KEY, launches).apply();
        if (launches <= launchesBefore) {
            return;
        }

        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setPadding(padding, padding, padding, 0);
        TextView message = new TextView(context);
        message.setText("How much do you like this app?");
        layout.addView(message);
        RatingBar ratingBar = new RatingBar(context);
        ratingBar.setId(RATING_BAR_ID);
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1f);
        layout.addView(ratingBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("Rate this app")
                .setView(layout)
                .setCancelable(cancelable)
                .setPositiveButton("Submit", (d, which) -> submit(prefs, Math.round(ratingBar.getRating())))
                .setNegativeButton("Not now", null)
                .create();
        dialog.show();
        // A rating needs at least one star.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);
        ratingBar.setOnRatingBarChangeListener((bar, rating, fromUser) ->
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(rating >= 1f));
    }

    private void submit(SharedPreferences prefs, int rating) {
        prefs.edit().putBoolean(RATED_KEY, true).apply();
        if (rating <= upperBound) {
            if (ratingListener != null) {
                ratingListener.onRatingNegative(rating);
            } else {
                context.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + supportEmail))
                        .putExtra(Intent.EXTRA_SUBJECT, "App report (" + rating + " stars)"));
            }
        } else if (ratingSubmitListener != null) {
            ratingSubmitListener.onRatingSubmitted(rating);
        }
    }
}
