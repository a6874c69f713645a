/*
 * Binds the fragment_edit_user_apple layout to three typed views under a ConstraintLayout root: a
 * MaterialButton, a TextView and a RoundedCornerLinearLayout. inflate builds the tree and
 * delegates to bind, which resolves the views in a fixed order and returns them in a final holder.
 * The first ID not found is the one reported in the NullPointerException that bind throws, and no
 * later view is looked up after that failure.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branotix.libcommonui.ui.RoundedCornerLinearLayout;
import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;

public final class EditUserAppleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton appleLinkButton;

  @NonNull
  public final TextView appleIdText;

  @NonNull
  public final RoundedCornerLinearLayout appleIdContainer;

  private EditUserAppleBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton appleLinkButton, @NonNull TextView appleIdText,
      @NonNull RoundedCornerLinearLayout appleIdContainer) {
    this.rootView = rootView;
    this.appleLinkButton = appleLinkButton;
    this.appleIdText = appleIdText;
    this.appleIdContainer = appleIdContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditUserAppleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_edit_user_apple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditUserAppleBinding bind(@NonNull View rootView) {
    // Each lookup overwrites id first, so a break leaves it on the missing view; for example, if
    // the button is found but tvAppleId is absent, id equals R.id.tvAppleId.
    int id;
    missingId: {
      // The ID btnAppleLinkOrUnlink is stored as appleLinkButton; field names and IDs differ
      // throughout, so map them by these lookups when renaming either side.
      id = R.id.btnAppleLinkOrUnlink;
      MaterialButton appleLinkButton = ViewBindings.findChildViewById(rootView, id);
      if (appleLinkButton == null) {
        break missingId;
      }

      id = R.id.tvAppleId;
      TextView appleIdText = ViewBindings.findChildViewById(rootView, id);
      if (appleIdText == null) {
        break missingId;
      }

      id = R.id.vAppleIdContainer;
      RoundedCornerLinearLayout appleIdContainer = ViewBindings.findChildViewById(rootView, id);
      if (appleIdContainer == null) {
        break missingId;
      }

      // Arguments follow the constructor order of button, text, container; the root cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new EditUserAppleBinding((ConstraintLayout) rootView, appleLinkButton, appleIdText,
          appleIdContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
