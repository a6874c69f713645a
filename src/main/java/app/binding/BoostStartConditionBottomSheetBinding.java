/*
 * Wraps the boost start-condition bottom sheet layout: a LinearLayout root holding cancel and save
 * buttons, a title and a FrameLayout found under the id fragment. Callers either call inflate,
 * which builds the layout and hands the root to bind, or call bind on an existing root. bind looks
 * up the four ids in a fixed order and throws at the first missing one, naming it, so an instance
 * always holds all four views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BoostStartConditionBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton saveButton;

  /**
   * Found under the id fragment; this class only exposes it and puts nothing inside.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TextView titleView;

  /**
   * Private, so bind is the only caller, and it passes only non-null views.
   */
  private BoostStartConditionBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton cancelButton, @NonNull MaterialButton saveButton,
      @NonNull FrameLayout fragmentContainer, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.saveButton = saveButton;
    this.fragmentContainer = fragmentContainer;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoostStartConditionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attachment waits
    // for the addView below, which runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_boost_start_condition_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoostStartConditionBottomSheetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A failed lookup breaks to the throw with id still holding the id that failed. For example,
    // if btnSave is missing, btnCancel was found, id equals R.id.btnSave, and fragment and tvTitle
    // are never checked.
    missingId: {
      id = R.id.btnCancel;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btnSave;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.fragment;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four lookups succeed, so a root of another
      // class surfaces here as ClassCastException.
      return new BoostStartConditionBottomSheetBinding((LinearLayout) rootView, cancelButton,
          saveButton, fragmentContainer, titleView);
    }
    // Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
