/*
 * Binds R.layout.view_item_with_select_next_image: a LinearLayout root holding two ImageViews, top
 * and bottom border Views, an inner LinearLayout, three TextViews and a RelativeLayout. inflate
 * builds the tree and calls bind, which resolves all nine children by id in one fixed order and
 * constructs the binding only if every one is found. Field declaration order, constructor
 * parameter order and lookup order do not all match. When adding a child, match its argument
 * position in bind to the constructor rather than to the field list.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltatra.longtunman.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemWithSelectNextImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBlue;

  /**
   * Holds the TextView at R.id.txtDes, passed in as descriptionText.
   */
  @NonNull
  public final TextView txtDes;

  /**
   * Holds the RelativeLayout at R.id.vIcon, the last child looked up.
   */
  @NonNull
  public final RelativeLayout vIcon;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView itemText;

  /**
   * bottomBorder and topBorder are typed as plain View, so no cast is applied to them and any view
   * type at those ids is accepted.
   */
  @NonNull
  public final View bottomBorder;

  @NonNull
  public final ImageView ivPrimary;

  @NonNull
  public final View topBorder;

  @NonNull
  public final TextView valueText;

  private ItemWithSelectNextImageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView blueIcon, @NonNull ImageView primaryIcon, @NonNull View bottomBorder,
      @NonNull LinearLayout itemLayout, @NonNull View topBorder, @NonNull TextView descriptionText,
      @NonNull TextView itemText, @NonNull TextView valueText,
      @NonNull RelativeLayout iconLayout) {
    this.rootView = rootView;
    this.ivBlue = blueIcon;
    this.ivPrimary = primaryIcon;
    this.bottomBorder = bottomBorder;
    this.itemLayout = itemLayout;
    this.topBorder = topBorder;
    this.txtDes = descriptionText;
    this.itemText = itemText;
    this.valueText = valueText;
    this.vIcon = iconLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithSelectNextImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_item_with_select_next_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithSelectNextImageBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups run in constructor order, and a null at any step breaks out with id still
    // naming that child. For example, if only R.id.txtValue is missing, the first seven succeed
    // and the error names txtValue.
    missingId: {
      id = R.id.ivBlue;
      ImageView blueIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (blueIcon == null) {
        break missingId;
      }

      id = R.id.ivPrimary;
      ImageView primaryIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (primaryIcon == null) {
        break missingId;
      }

      id = R.id.layoutBottomBorder;
      View bottomBorder = ViewBindings.findChildViewById(rootView, id);
      if (bottomBorder == null) {
        break missingId;
      }

      id = R.id.layoutItem;
      LinearLayout itemLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.layoutTopBorder;
      View topBorder = ViewBindings.findChildViewById(rootView, id);
      if (topBorder == null) {
        break missingId;
      }

      id = R.id.txtDes;
      TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.txtItem;
      TextView itemText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      id = R.id.txtValue;
      TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.vIcon;
      RelativeLayout iconLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, not the field order: descriptionText lands in
      // txtDes and iconLayout in vIcon.
      return new ItemWithSelectNextImageBinding((LinearLayout) rootView, blueIcon, primaryIcon,
          bottomBorder, itemLayout, topBorder, descriptionText, itemText, valueText, iconLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
