/*
 * Binds the view_menu layout: a LinearLayout root with two MaterialButtons at btnCategoryTabBase64
 * and btnCategoryTabResource. The root also serves as the public container field. bind checks both
 * buttons in that order, casts the root only after both exist, and throws NullPointerException
 * naming the first absent id. inflate builds the tree and defers to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCategoryTabBase64;

  @NonNull
  public final MaterialButton btnCategoryTabResource;

  /**
   * Holds the root itself, set from the cast in bind, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * The two buttons share a type, so the argument order at the call in bind is what keeps each
   * field on its own id.
   */
  private ViewMenuBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton categoryTabBase64Button,
      @NonNull MaterialButton categoryTabResourceButton, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.btnCategoryTabBase64 = categoryTabBase64Button;
    this.btnCategoryTabResource = categoryTabResourceButton;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMenuBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.btnCategoryTabBase64;
      MaterialButton categoryTabBase64Button = ViewBindings.findChildViewById(rootView, id);
      if (categoryTabBase64Button == null) {
        break missingId;
      }

      // Checked second, so with both buttons absent the message names btnCategoryTabBase64.
      id = R.id.btnCategoryTabResource;
      MaterialButton categoryTabResourceButton = ViewBindings.findChildViewById(rootView, id);
      if (categoryTabResourceButton == null) {
        break missingId;
      }

      // Cast after both lookups, so a missing button is reported before a wrong root type.
      LinearLayout container = (LinearLayout) rootView;

      return new ViewMenuBinding((LinearLayout) rootView, categoryTabBase64Button,
          categoryTabResourceButton, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
