/*
 * Binds the view_multi_column_unknown layout: a ConstraintLayout root with an install button, an
 * icon, and title and description texts. inflate builds the tree and delegates to bind, which
 * looks up btnInstall, icUnknown, tvDesc and tvTitle in that order and throws on the first miss.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MultiColumnUnknownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton installButton;

  @NonNull
  public final ImageView unknownIcon;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView titleText;

  /**
   * The icUnknown view is stored as unknownIcon and btnInstall as installButton. The root is kept
   * privately and reached through getRoot.
   */
  private MultiColumnUnknownBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton installButton, @NonNull ImageView unknownIcon,
      @NonNull TextView descText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.installButton = installButton;
    this.unknownIcon = unknownIcon;
    this.descText = descText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiColumnUnknownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, so the parent only provides layout parameters; attaching
    // happens in the next step if requested.
    View root = inflater.inflate(R.layout.view_multi_column_unknown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiColumnUnknownBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btnInstall;
      MaterialButton installButton = ViewBindings.findChildViewById(rootView, id);
      if (installButton == null) {
        break missingId;
      }

      id = R.id.icUnknown;
      ImageView unknownIcon = ViewBindings.findChildViewById(rootView, id);
      if (unknownIcon == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Any other type makes this cast throw
      // ClassCastException, even after all four children were found.
      return new MultiColumnUnknownBinding((ConstraintLayout) rootView, installButton, unknownIcon,
          descText, titleText);
    }
    // Example: a root with the button and icon but no tvDesc stops at the third check, so id is
    // tvDesc's and tvTitle is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
