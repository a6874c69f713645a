/*
 * Gives typed access to an option row built from view_more_time_for_star_one_time_option. inflate
 * creates the tree and passes its root to bind. bind requires three text children in a fixed order
 * and then reuses the root itself as the container field. The first absent ID stops binding with a
 * NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MoreTimeOneTimeOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView titleText;

  /**
   * Same object as rootView: bind casts the root for this field, so getRoot() and vContainer are
   * interchangeable.
   */
  @NonNull
  public final ConstraintLayout vContainer;

  private MoreTimeOneTimeOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionText, @NonNull TextView priceText, @NonNull TextView titleText,
      @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.priceText = priceText;
    this.titleText = titleText;
    this.vContainer = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreTimeOneTimeOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps the root as the return value; when attachToParent is
    // true, parent must not be null for the addView below.
    View root = inflater.inflate(R.layout.view_more_time_for_star_one_time_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreTimeOneTimeOptionBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides the message. If tvDescription and tvPrice exist but tvTitle does not,
    // the break leaves id at R.id.tvTitle and the exception names it.
    missingId: {
      id = R.id.tvDescription;
      TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      return new MoreTimeOneTimeOptionBinding((ConstraintLayout) rootView, descriptionText,
          priceText, titleText, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
