/*
 * Binds a how-to-use block: a SpannableTextView for the text plus a more row and its icon, under a
 * LinearLayout root. inflate creates and optionally attaches the root, then bind finds the three
 * children by id into public final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.article.view.normal.SpannableTextView;

public final class VoucherDetailHowToUseBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final ImageView ivMore;
  public final SpannableTextView tvHowToUse;
  public final LinearLayout vMore;
  private VoucherDetailHowToUseBinding(LinearLayout rootView, ImageView ivMore,
      SpannableTextView tvHowToUse, LinearLayout vMore) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.tvHowToUse = tvHowToUse;
    this.vMore = vMore;
  }
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
  public static VoucherDetailHowToUseBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_voucher_detail_how_to_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  /**
   * Lookups run ivMore, tvHowToUse, vMore; the first absent one leaves its id in id and breaks to
   * the throw, so for a layout without tvHowToUse the message names tvHowToUse and vMore is not
   * searched.
   */
  public static VoucherDetailHowToUseBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.ivMore;
      ImageView ivMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }
      id = R.id.tvHowToUse;
      SpannableTextView tvHowToUse = (SpannableTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHowToUse == null) {
        break missingId;
      }
      id = R.id.vMore;
      LinearLayout vMore = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (vMore == null) {
        break missingId;
      }
      // Only reached with all three children non-null, so every public field of the result is set.
      return new VoucherDetailHowToUseBinding((LinearLayout) rootView, ivMore, tvHowToUse, vMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
