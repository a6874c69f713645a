/*
 * Binds a boost duration layout to typed fields: start and end date buttons, an end date
 * container, and two spending texts, one for the limit and one for the error. inflate creates the
 * tree and passes the root to bind. bind looks up five children by id and builds the holder, or
 * throws a NullPointerException naming the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewBoostDurationBinding implements ViewBinding {
  @NonNull
  public final MaterialButton btnEndDate;

  /**
   * Declared between the two buttons but filled from the last lookup, vEndDate.
   */
  @NonNull
  public final LinearLayout vEndDate;

  @NonNull
  public final MaterialButton btnStartDate;

  @NonNull
  public final TextView tvSpendingError;

  @NonNull
  public final TextView tvSpendingLimit;

  @NonNull
  private final LinearLayout rootView;

  private ViewBoostDurationBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton endDateButton, @NonNull MaterialButton startDateButton,
      @NonNull TextView spendingError, @NonNull TextView spendingLimit,
      @NonNull LinearLayout endDateContainer) {
    this.rootView = rootView;
    this.btnEndDate = endDateButton;
    this.btnStartDate = startDateButton;
    this.tvSpendingError = spendingError;
    this.tvSpendingLimit = spendingLimit;
    this.vEndDate = endDateContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBoostDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; when attachToParent is true, the root is added
    // here and parent must be non-null.
    View root = inflater.inflate(R.layout.view_boost_duration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBoostDurationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnEndDate;
      // id is updated before every lookup so that the failure path reports the view being searched
      // for.
      MaterialButton endDateButton = ViewBindings.findChildViewById(rootView, id);
      if (endDateButton == null) {
        break missingId;
      }

      id = R.id.btnStartDate;
      MaterialButton startDateButton = ViewBindings.findChildViewById(rootView, id);
      if (startDateButton == null) {
        break missingId;
      }

      id = R.id.tvSpendingError;
      TextView spendingError = ViewBindings.findChildViewById(rootView, id);
      if (spendingError == null) {
        break missingId;
      }

      id = R.id.tvSpendingLimit;
      TextView spendingLimit = ViewBindings.findChildViewById(rootView, id);
      if (spendingLimit == null) {
        break missingId;
      }

      id = R.id.vEndDate;
      LinearLayout endDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (endDateContainer == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so any other root type throws ClassCastException.
      return new ViewBoostDurationBinding((LinearLayout) rootView, endDateButton, startDateButton,
          spendingError, spendingLimit, endDateContainer);
    }
    // For example, if tvSpendingError is missing, both button lookups passed and the message names
    // tvSpendingError.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
