/*
 * Binds the duration section inflated from view_boost_detail_duration: a LinearLayout root holding
 * duration and spending-limit TextViews, start and end RowViews, and an inner
 * RoundedCornerLinearLayout. bind looks up the five children in order, throws naming the first one
 * missing, and only then casts the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branotix.libcommonui.ui.RoundedCornerLinearLayout;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.base.view.RowView;

public final class SolteBexDurationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to R.id.tvDuration; several fields here are named differently from their IDs
   * (startDateRow comes from vStartDate), so map by ID when changing the layout.
   */
  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView tvSpendingLimit;

  @NonNull
  public final RowView vEndDate;

  /**
   * Found by lookup as R.id.vRoot, so it is a descendant distinct from the LinearLayout that
   * getRoot() returns.
   */
  @NonNull
  public final RoundedCornerLinearLayout rootLayout;

  @NonNull
  public final RowView startDateRow;

  private SolteBexDurationBinding(@NonNull LinearLayout rootView, @NonNull TextView duration,
      @NonNull TextView spendingLimit, @NonNull RowView endDateRow,
      @NonNull RoundedCornerLinearLayout rootLayout, @NonNull RowView startDateRow) {
    this.rootView = rootView;
    this.duration = duration;
    this.tvSpendingLimit = spendingLimit;
    this.vEndDate = endDateRow;
    this.rootLayout = rootLayout;
    this.startDateRow = startDateRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolteBexDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; attachToParent true then requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_boost_detail_duration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolteBexDurationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvDuration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.tvSpendingLimit;
      TextView spendingLimit = ViewBindings.findChildViewById(rootView, id);
      if (spendingLimit == null) {
        break missingId;
      }

      id = R.id.vEndDate;
      RowView endDateRow = ViewBindings.findChildViewById(rootView, id);
      if (endDateRow == null) {
        break missingId;
      }

      id = R.id.vRoot;
      RoundedCornerLinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      // Last of the five lookups; vStartDate is checked after vEndDate and vRoot, which decides
      // which ID is reported when several are absent.
      id = R.id.vStartDate;
      RowView startDateRow = ViewBindings.findChildViewById(rootView, id);
      if (startDateRow == null) {
        break missingId;
      }

      // The cast runs only after every child was found, so a wrong root type surfaces as
      // ClassCastException rather than as the missing-ID message.
      return new SolteBexDurationBinding((LinearLayout) rootView, duration, spendingLimit,
          endDateRow, rootLayout, startDateRow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
