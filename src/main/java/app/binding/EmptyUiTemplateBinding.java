/*
 * Exposes the four views of the empty-screen template under a LinearLayout root: an action button,
 * an image, and title and description texts. inflate creates R.layout.view_empty_ui_template and
 * calls bind. bind looks the ids up in a fixed order and throws NullPointerException naming the
 * first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View for display Empty Screen Template
 *
 */
public final class EmptyUiTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names differ from their ids in places: emptyImage is found under imvEmpty and
   * emptyTitleText under tvEmptyTitle.
   */
  @NonNull
  public final MaterialButton btnActionButton;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView tvEmptyDescription;

  @NonNull
  public final TextView emptyTitleText;

  /**
   * Private so that instances come only from bind; the description argument is stored in
   * tvEmptyDescription.
   */
  private EmptyUiTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull ImageView emptyImage,
      @NonNull TextView emptyDescriptionText, @NonNull TextView emptyTitleText) {
    this.rootView = rootView;
    this.btnActionButton = actionButton;
    this.emptyImage = emptyImage;
    this.tvEmptyDescription = emptyDescriptionText;
    this.emptyTitleText = emptyTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyUiTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root pointing at the template's own root for bind; parent.addView then
    // runs only when attachToParent is true, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.view_empty_ui_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyUiTemplateBinding bind(@NonNull View rootView) {
    int id;
    // If, for example, both imvEmpty and tvEmptyTitle are missing, the break happens at imvEmpty
    // and only that id is reported.
    missingId: {
      id = R.id.btnActionButton;
      MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.imvEmpty;
      ImageView emptyImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.tvEmptyDescription;
      TextView emptyDescriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyDescriptionText == null) {
        break missingId;
      }

      id = R.id.tvEmptyTitle;
      TextView emptyTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyTitleText == null) {
        break missingId;
      }

      return new EmptyUiTemplateBinding((LinearLayout) rootView, actionButton, emptyImage,
          emptyDescriptionText, emptyTitleText);
    }
    // id still holds the id whose lookup returned null, so getResourceName yields its name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
