/*
 * Binds view_boost_result_spend: a LinearLayout root that wraps a RoundedCornerLinearLayout and a
 * RowView. bind needs both children and checks the row first. If one is missing, it throws a
 * NullPointerException naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branotix.libcommonui.ui.RoundedCornerLinearLayout;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.base.view.RowView;

public final class BoostResultSpendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RowView boostSpendRow;

  /**
   * Holds the child with id vRoot. Despite that id, it is a view below the root, not the object
   * getRoot returns.
   */
  @NonNull
  public final RoundedCornerLinearLayout vContainer;

  private BoostResultSpendBinding(@NonNull LinearLayout rootView, @NonNull RowView boostSpendRow,
      @NonNull RoundedCornerLinearLayout rootContainer) {
    this.rootView = rootView;
    this.boostSpendRow = boostSpendRow;
    this.vContainer = rootContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoostResultSpendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the parent supplies only layout parameters until the optional addView.
    View root = inflater.inflate(R.layout.view_boost_result_spend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoostResultSpendBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so breaking out leaves the missing view's id for the error.
    int id;
    missingId: {
      // The row is checked first, so when both are absent the error names vBoostSpend.
      id = R.id.vBoostSpend;
      RowView boostSpendRow = ViewBindings.findChildViewById(rootView, id);
      if (boostSpendRow == null) {
        break missingId;
      }

      id = R.id.vRoot;
      RoundedCornerLinearLayout rootContainer = ViewBindings.findChildViewById(rootView, id);
      if (rootContainer == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after both lookups, so a wrong root type shows up only once
      // both children are found.
      return new BoostResultSpendBinding((LinearLayout) rootView, boostSpendRow, rootContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
