/*
 * Binds the LinearLayout tree from R.layout.view_custom_category to typed fields for an
 * add-category MaterialButton, a FrameLayout, a CardView and a BaseOptionItemView. inflate creates
 * the tree and defers to bind. bind looks up all four children in a fixed order and builds the
 * instance only when every lookup succeeds; otherwise it throws.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.view.BaseOptionItemView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CustomCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAddCategory;

  @NonNull
  public final FrameLayout vCategoriesContainer;

  @NonNull
  public final CardView vCategoryContainer;

  @NonNull
  public final BaseOptionItemView option;

  /**
   * Private, so instances come only from bind, which guarantees every argument was found.
   * Parameter names differ from field names but are assigned one to one.
   */
  private CustomCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton addCategoryButton, @NonNull FrameLayout categoriesContainer,
      @NonNull CardView categoryContainer, @NonNull BaseOptionItemView option) {
    this.rootView = rootView;
    this.btnAddCategory = addCategoryButton;
    this.vCategoriesContainer = categoriesContainer;
    this.vCategoryContainer = categoryContainer;
    this.option = option;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_custom_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCategoryBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, and on a null result the break skips the
    // constructor so that id names the missing view. For example, if R.id.vCategoryContainer is
    // absent, the first two lookups succeed and the message carries that third id's resource name.
    missingId: {
      id = R.id.btnAddCategory;
      MaterialButton addCategoryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (addCategoryButton == null) {
        break missingId;
      }

      id = R.id.vCategoriesContainer;
      FrameLayout categoriesContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (categoriesContainer == null) {
        break missingId;
      }

      id = R.id.vCategoryContainer;
      CardView categoryContainer = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (categoryContainer == null) {
        break missingId;
      }

      id = R.id.vOption;
      BaseOptionItemView option = (BaseOptionItemView) ViewBindings.findChildViewById(rootView, id);
      if (option == null) {
        break missingId;
      }

      return new CustomCategoryBinding((LinearLayout) rootView, addCategoryButton,
          categoriesContainer, categoryContainer, option);
    }
    // getResourceName returns the full package:type/entry name, which is concatenated into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
