package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.meltatra.longtunman.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for {@code view_item_text_with_switch.xml} layout file
 */
public final class ItemTextWithSwitchBinding implements ViewBinding {
  /** The root layout of this view binding */
  @NonNull private final LinearLayout root;
  @NonNull public final SwitchMaterial btnSwitch;
  /**
   * The border views are plain View, so any view type with these ids satisfies the lookup.
   */
  @NonNull public final View layoutBottomBorder;
  @NonNull public final View layoutTopBorder;
  @NonNull public final TextView tvDescription;
  @NonNull public final TextView title;

  /**
   * bottomBorder and topBorder, then description and title, are adjacent same-typed pairs.
   * Swapping either pair still compiles.
   */
  private ItemTextWithSwitchBinding(
      @NonNull LinearLayout root,
      @NonNull SwitchMaterial switchView,
      @NonNull View bottomBorder,
      @NonNull View topBorder,
      @NonNull TextView description,
      @NonNull TextView title
  ) {
    this.root = root;
    this.btnSwitch = switchView;
    this.layoutBottomBorder = bottomBorder;
    this.layoutTopBorder = topBorder;
    this.tvDescription = description;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Binds the given root view to ItemTextWithSwitchBinding
   *
   * @param rootView {@link View}
   * @return {@link ViewBinding}
   */
  @NonNull
  public static ItemTextWithSwitchBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so that the failure path can name the missing view.
    int id;
    missingId: {
      id = R.id.btnSwitch;
      SwitchMaterial switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.layoutBottomBorder;
      View bottomBorder = ViewBindings.findChildViewById(rootView, id);
      if (bottomBorder == null) {
        break missingId;
      }

      id = R.id.layoutTopBorder;
      View topBorder = ViewBindings.findChildViewById(rootView, id);
      if (topBorder == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemTextWithSwitchBinding((LinearLayout) rootView, switchView, bottomBorder,
          topBorder, description, title);
    }
    // Reached only by a break. The message names the first missing view in the order btnSwitch,
    // layoutBottomBorder, layoutTopBorder, tvDescription, tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * ViewBinding for {@link R.layout#view_item_text_with_switch}.
   *
   * @param inflater {@link LayoutInflater}
   * @param attachToRoot After view inflated, If true will add the view to rootView.
   *                     otherwise, don't attach view to rootView.
   * @param rootView {@link ViewGroup} the parent of the inflated view.
   *
   * @return {@link ViewBinding}
   */
  @NonNull
  public static ItemTextWithSwitchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup rootView, boolean attachToRoot
  ) {
    // Passing false makes the call return the inflated view, not the parent, while keeping the
    // parent's layout params. It is attached below if asked.
    View view = inflater.inflate(R.layout.view_item_text_with_switch, rootView, false);
    if (attachToRoot) {
      rootView.addView(view);
    }

    return bind(view);
  }
}
