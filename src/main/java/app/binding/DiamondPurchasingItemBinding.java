/*
 * Binds the view_diamond_purchasing_item layout, a ConstraintLayout root holding a MaterialButton,
 * an ImageView and a TextView, to public fields. inflate creates the tree, optionally adds it to
 * parent, and then calls bind. bind looks up the three children in order and throws naming the
 * first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DiamondPurchasingItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Comes from id btnDiamondProduct. The constructor names its parameter diamondProductButton, but
   * that value lands in this field.
   */
  public final MaterialButton btnDiamondProduct;

  /**
   * Comes from id ivDiamondProduct and must be an ImageView.
   */
  public final ImageView diamondProductIcon;

  /**
   * Comes from id tvMineralsProduct, the field dropping the tv prefix.
   */
  public final TextView mineralsProduct;

  private DiamondPurchasingItemBinding(ConstraintLayout rootView,
      MaterialButton diamondProductButton, ImageView diamondProductIcon,
      TextView mineralsProduct) {
    this.rootView = rootView;
    this.btnDiamondProduct = diamondProductButton;
    this.diamondProductIcon = diamondProductIcon;
    this.mineralsProduct = mineralsProduct;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DiamondPurchasingItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent's layout params. Attachment
    // happens only on request below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_diamond_purchasing_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DiamondPurchasingItemBinding bind(View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      MaterialButton diamondProductButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btnDiamondProduct);
      if (diamondProductButton == null) {
        id = R.id.btnDiamondProduct;
        break missingId;
      }

      ImageView diamondProductIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivDiamondProduct);
      if (diamondProductIcon == null) {
        id = R.id.ivDiamondProduct;
        break missingId;
      }

      TextView mineralsProduct = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvMineralsProduct);
      if (mineralsProduct == null) {
        id = R.id.tvMineralsProduct;
        break missingId;
      }

      // The root cast runs only after all three lookups succeed, so a missing child is reported
      // before a wrong root type would be.
      return new DiamondPurchasingItemBinding((ConstraintLayout) rootView, diamondProductButton,
          diamondProductIcon, mineralsProduct);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
