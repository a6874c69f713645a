/*
 * Binds the view_tag_topic_bottom_sheet_dialog layout: a LinearLayout root with a close button, a
 * title, and a FrameLayout whose id is fragment. inflate builds the tree and bind checks btnClose,
 * fragment and tvTitle in that order, throwing for the first one absent.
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

public final class TagTopicBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TextView titleText;

  /**
   * The FrameLayout with id fragment is stored as fragmentContainer, and tvTitle as titleText.
   * Only bind calls this constructor.
   */
  private TagTopicBottomSheetDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton closeButton, @NonNull FrameLayout fragmentContainer,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.btnClose = closeButton;
    this.fragmentContainer = fragmentContainer;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagTopicBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so the parent only provides layout parameters;
    // addView below attaches it on request.
    View root = inflater.inflate(R.layout.view_tag_topic_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagTopicBottomSheetDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btnClose;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.fragment;
      // The id searched is fragment, not fragmentContainer, so renaming the field does not change
      // which id is looked up.
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new TagTopicBottomSheetDialogBinding((LinearLayout) rootView, closeButton,
          fragmentContainer, titleText);
    }
    // For example, if btnClose exists but the fragment frame does not, id holds the fragment id
    // and tvTitle is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
