/*
 * Binds a ConstraintLayout root and its MaterialButton, and exposes the root a second time as
 * container; inflate builds the view and bind resolves the button or throws with its resource
 * name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;

public final class FundDetailPrimaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialButton btnSetAsPrimary;

  @NonNull
  public final ConstraintLayout container;

  private FundDetailPrimaryBinding(@NonNull ConstraintLayout root,
      @NonNull MaterialButton btnSetAsPrimary, @NonNull ConstraintLayout container) {
    this.root = root;
    this.btnSetAsPrimary = btnSetAsPrimary;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FundDetailPrimaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; addView attaches when requested and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_fund_detail_primary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FundDetailPrimaryBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, named in the error if it is missing.
    int id;
    missingId: {
      id = R.id.btnSetAsPrimary;
      // findChildViewById searches below rootView, so an id set on the root itself would not be
      // found here.
      MaterialButton btnSetAsPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnSetAsPrimary == null) {
        break missingId;
      }

      // container aliases rootView, so changes made through container and through getRoot affect
      // the same view; the cast fails with ClassCastException for any other root type.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new FundDetailPrimaryBinding((ConstraintLayout) rootView, btnSetAsPrimary, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
