/*
 * Binds view_boost_detail_edit_boost: a LinearLayout root with a MaterialButton under id edtBoost
 * and a TextView under id tvUnsupportedSlots. bind checks the button first and returns the binding
 * only when both exist. If either is missing, it throws a NullPointerException naming the first
 * missing id.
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

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;

public final class SolteBexEditBoostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A MaterialButton despite the edt prefix; the declared type, not the name, decides the cast in
   * bind.
   */
  @NonNull
  public final MaterialButton edtBoost;

  @NonNull
  public final TextView tvUnsupportedSlots;

  /**
   * The parameter names differ from the fields, but the order matches: button, then text.
   */
  private SolteBexEditBoostBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton boostButton, @NonNull TextView unsupportedSlotsText) {
    this.rootView = rootView;
    this.edtBoost = boostButton;
    this.tvUnsupportedSlots = unsupportedSlotsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolteBexEditBoostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters only; the addView below attaches the root when asked.
    View root = inflater.inflate(R.layout.view_boost_detail_edit_boost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolteBexEditBoostBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so breaking out leaves the missing view's id for the error.
    int id;
    missingId: {
      id = R.id.edtBoost;
      // A view with this id that is not a MaterialButton fails with ClassCastException instead of
      // taking the missing-id path.
      MaterialButton boostButton = ViewBindings.findChildViewById(rootView, id);
      if (boostButton == null) {
        break missingId;
      }

      id = R.id.tvUnsupportedSlots;
      TextView unsupportedSlotsText = ViewBindings.findChildViewById(rootView, id);
      if (unsupportedSlotsText == null) {
        break missingId;
      }

      // The root cast follows both lookups, so a missing child is reported before a root of the
      // wrong type.
      return new SolteBexEditBoostBinding((LinearLayout) rootView, boostButton,
          unsupportedSlotsText);
    }
    // When both children are absent, the first break leaves id at edtBoost, so only that name is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
