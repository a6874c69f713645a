/*
 * Binds fragment_time_filter_bottom_sheet_dialog, giving fields for two MaterialButtons, a
 * FrameLayout and a TextView beneath a LinearLayout root. inflate passes the new tree straight to
 * bind, which checks the four children in order and throws on the first one that is absent, so a
 * returned binding never holds null fields.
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

public final class TimeFilterBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnReset;

  /**
   * The FrameLayout looked up by R.id.fragment; it is exposed as a plain view, and this class
   * places nothing in it.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TextView titleText;

  /**
   * Parameter order is cancel, reset, container, title, the same order in which bind finds them.
   */
  private TimeFilterBottomSheetBinding(@NonNull LinearLayout root,
      @NonNull MaterialButton cancelButton, @NonNull MaterialButton resetButton,
      @NonNull FrameLayout fragmentContainer, @NonNull TextView titleText) {
    this.root = root;
    this.btnCancel = cancelButton;
    this.btnReset = resetButton;
    this.fragmentContainer = fragmentContainer;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TimeFilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout params; attaching happens just below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_time_filter_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeFilterBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Because id is reassigned before each search, the value left after a break is the first
    // required ID with no match; e.g. if btnCancel and btnReset exist but R.id.fragment does not,
    // the message names fragment.
    missingId: {
      id = R.id.btnCancel;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, R.id.btnCancel);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btnReset;
      MaterialButton resetButton = ViewBindings.findChildViewById(rootView, R.id.btnReset);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.fragment;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, R.id.fragment);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (titleText == null) {
        break missingId;
      }

      return new TimeFilterBottomSheetBinding((LinearLayout) rootView, cancelButton, resetButton,
          fragmentContainer, titleText);
    }
    // The numeric ID is turned into its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
