/*
 * Binding for subscription_dialog: inflate builds the dialog content without a parent, and bind
 * resolves ten children, five for the premium product then five for the monthly one, throwing with
 * the first missing id; the public fields expose the texts and the two buttons to whatever shows
 * the dialog.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import quadefen.com.shayariapp.R;

/**
 * Binds the subscription dialog: one block per product, each with a title, price, offer,
 * description and buy button. The offer texts start GONE.
 */
public final class SubscriptionDialogBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView premiumTitle;

  public final TextView premiumPrice;

  public final TextView premiumOffer;

  public final TextView premiumDescription;

  public final Button premiumButton;

  public final TextView monthlyTitle;

  public final TextView monthlyPrice;

  public final TextView monthlyOffer;

  public final TextView monthlyDescription;

  public final Button monthlyButton;

  private SubscriptionDialogBinding(LinearLayout rootView, TextView premiumTitle,
      TextView premiumPrice, TextView premiumOffer, TextView premiumDescription,
      Button premiumButton, TextView monthlyTitle, TextView monthlyPrice, TextView monthlyOffer,
      TextView monthlyDescription, Button monthlyButton) {
    this.rootView = rootView;
    this.premiumTitle = premiumTitle;
    this.premiumPrice = premiumPrice;
    this.premiumOffer = premiumOffer;
    this.premiumDescription = premiumDescription;
    this.premiumButton = premiumButton;
    this.monthlyTitle = monthlyTitle;
    this.monthlyPrice = monthlyPrice;
    this.monthlyOffer = monthlyOffer;
    this.monthlyDescription = monthlyDescription;
    this.monthlyButton = monthlyButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SubscriptionDialogBinding inflate(LayoutInflater inflater) {
    // A dialog's content has no parent here, so the layout is inflated unattached.
    View root = inflater.inflate(R.layout.subscription_dialog, null, false);
    // With a null parent, layout_ attributes on the root element are not turned into layout
    // params.
    return bind(root);
  }

  public static SubscriptionDialogBinding bind(View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups go premium first, then monthly, each in title, price, offer, description, button
    // order; e.g. a layout lacking both premium_offer and monthly_button reports premium_offer.
    missingId: {
      id = R.id.premium_title;
      TextView premiumTitle = ViewBindings.findChildViewById(rootView, id);
      if (premiumTitle == null) {
        break missingId;
      }

      id = R.id.premium_price;
      TextView premiumPrice = ViewBindings.findChildViewById(rootView, id);
      if (premiumPrice == null) {
        break missingId;
      }

      id = R.id.premium_offer;
      // The offer views are required even though they start GONE; visibility does not affect
      // findChildViewById, so a hidden view is still found.
      TextView premiumOffer = ViewBindings.findChildViewById(rootView, id);
      if (premiumOffer == null) {
        break missingId;
      }

      id = R.id.premium_description;
      TextView premiumDescription = ViewBindings.findChildViewById(rootView, id);
      if (premiumDescription == null) {
        break missingId;
      }

      id = R.id.premium_button;
      // Buttons are typed as Button, so the id must be on a Button or a subclass, otherwise the
      // assignment throws ClassCastException rather than the missing-id exception.
      Button premiumButton = ViewBindings.findChildViewById(rootView, id);
      if (premiumButton == null) {
        break missingId;
      }

      id = R.id.monthly_title;
      TextView monthlyTitle = ViewBindings.findChildViewById(rootView, id);
      if (monthlyTitle == null) {
        break missingId;
      }

      id = R.id.monthly_price;
      TextView monthlyPrice = ViewBindings.findChildViewById(rootView, id);
      if (monthlyPrice == null) {
        break missingId;
      }

      id = R.id.monthly_offer;
      TextView monthlyOffer = ViewBindings.findChildViewById(rootView, id);
      if (monthlyOffer == null) {
        break missingId;
      }

      id = R.id.monthly_description;
      TextView monthlyDescription = ViewBindings.findChildViewById(rootView, id);
      if (monthlyDescription == null) {
        break missingId;
      }

      id = R.id.monthly_button;
      Button monthlyButton = ViewBindings.findChildViewById(rootView, id);
      if (monthlyButton == null) {
        break missingId;
      }

      // The root cast is last, so a root that is not a LinearLayout fails only after all ten
      // children were found.
      return new SubscriptionDialogBinding((LinearLayout) rootView, premiumTitle, premiumPrice,
          premiumOffer, premiumDescription, premiumButton, monthlyTitle, monthlyPrice,
          monthlyOffer, monthlyDescription, monthlyButton);
    }
    // A missing id is reported as NullPointerException, not a dedicated type, so callers wanting
    // to catch it must catch NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
