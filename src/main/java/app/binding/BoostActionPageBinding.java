/*
 * Binds the view_boost_action_page layout, a ConstraintLayout holding a Barrier, a check icon, and
 * title and description texts. inflate inflates the layout and passes the root to bind. bind looks
 * up each child in a fixed order and throws on the first one missing. vContainer is not a child:
 * it is the root ConstraintLayout itself, so it and getRoot refer to the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meltatra.longtunman.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BoostActionPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Looked up under R.id.barrierContent.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final TextView descriptionText;

  /**
   * Never looked up by id; it is assigned the root view in bind.
   */
  @NonNull
  public final ConstraintLayout vContainer;

  @NonNull
  public final TextView titleText;

  /**
   * titleText comes before rootContainer here, matching the argument order bind uses; the fields
   * are assigned by position, not by name.
   */
  private BoostActionPageBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ImageView checkIcon, @NonNull TextView descriptionText,
      @NonNull TextView titleText, @NonNull ConstraintLayout rootContainer) {
    this.root = rootView;
    this.barrier = barrier;
    this.checkIcon = checkIcon;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
    this.vContainer = rootContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BoostActionPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params at inflation time; it is attached below, and only on
    // request.
    View root = inflater.inflate(R.layout.view_boost_action_page, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoostActionPageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.barrierContent;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast runs only after all four children are found. A root that is not a
      // ConstraintLayout therefore fails here with ClassCastException, not with the missing-id
      // error.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      return new BoostActionPageBinding((ConstraintLayout) rootView, barrier, checkIcon,
          descriptionText, titleText, rootContainer);
    }
    // id is whichever of barrierContent, ivCheck, tvDescription or tvTitle failed first, in that
    // lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
