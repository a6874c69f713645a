/*
 * Binds the view_boost_detail_audience layout, a LinearLayout root containing an audience title,
 * three RowView rows and an inner RoundedCornerLinearLayout. inflate creates the root and passes
 * it to bind. bind resolves tvBoostAudience, vBoostAge, vGender, vInterest and vRoot in that order
 * and throws for the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branotix.libcommonui.ui.RoundedCornerLinearLayout;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.base.view.RowView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewSolteBexAudienceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RowView ageRow;

  @NonNull
  public final TextView audienceTitle;

  @NonNull
  public final RowView genderRow;

  @NonNull
  public final RowView interestRow;

  /**
   * A child found by R.id.vRoot below the LinearLayout root, distinct from the view that getRoot()
   * returns.
   */
  @NonNull
  public final RoundedCornerLinearLayout rootLayout;

  /**
   * ageRow, genderRow and interestRow share the RowView type, so their order here must match
   * bind's call; a swap would compile and cross the rows.
   */
  private ViewSolteBexAudienceBinding(@NonNull LinearLayout rootView, @NonNull TextView audienceTitle,
      @NonNull RowView ageRow, @NonNull RowView genderRow, @NonNull RowView interestRow,
      @NonNull RoundedCornerLinearLayout rootLayout) {
    this.rootView = rootView;
    this.audienceTitle = audienceTitle;
    this.ageRow = ageRow;
    this.genderRow = genderRow;
    this.interestRow = interestRow;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSolteBexAudienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_boost_detail_audience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSolteBexAudienceBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The title comes from R.id.tvBoostAudience and each row from its own id (vBoostAge,
      // vGender, vInterest), so field names and ids do not match one to one.
      id = R.id.tvBoostAudience;
      TextView audienceTitle = ViewBindings.findChildViewById(rootView, id);
      if (audienceTitle == null) {
        break missingId;
      }

      id = R.id.vBoostAge;
      RowView ageRow = ViewBindings.findChildViewById(rootView, id);
      if (ageRow == null) {
        break missingId;
      }

      id = R.id.vGender;
      RowView genderRow = ViewBindings.findChildViewById(rootView, id);
      if (genderRow == null) {
        break missingId;
      }

      id = R.id.vInterest;
      RowView interestRow = ViewBindings.findChildViewById(rootView, id);
      if (interestRow == null) {
        break missingId;
      }

      id = R.id.vRoot;
      // Checked last, so it is reported only when the title and all three rows exist.
      RoundedCornerLinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      return new ViewSolteBexAudienceBinding((LinearLayout) rootView, audienceTitle, ageRow,
          genderRow, interestRow, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
