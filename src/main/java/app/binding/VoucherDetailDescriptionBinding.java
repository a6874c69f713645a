/*
 * Binds R.layout.view_voucher_detail_description: a LinearLayout root with an ImageView at
 * R.id.ivMore, a SpannableTextView at R.id.tvDescription and an inner LinearLayout at R.id.vMore.
 * inflate builds the tree and calls bind. bind resolves the three children in that order and
 * throws naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.article.view.normal.SpannableTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VoucherDetailDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SpannableTextView tvDescription;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final LinearLayout vMore;

  /**
   * Parameters run icon, text, layout, matching the lookup order in bind rather than the field
   * order.
   */
  private VoucherDetailDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView moreIcon, @NonNull SpannableTextView descriptionText,
      @NonNull LinearLayout moreLayout) {
    this.rootView = rootView;
    this.moreIcon = moreIcon;
    this.tvDescription = descriptionText;
    this.vMore = moreLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoucherDetailDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_voucher_detail_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoucherDetailDescriptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The icon is looked up first, so if both ivMore and vMore are absent the message names
      // ivMore.
      id = R.id.ivMore;
      ImageView moreIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      // This cast requires the view at R.id.tvDescription to be a SpannableTextView, not just a
      // TextView. Otherwise a ClassCastException is thrown rather than the missing-view exception.
      SpannableTextView descriptionText = (SpannableTextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.vMore;
      LinearLayout moreLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (moreLayout == null) {
        break missingId;
      }

      return new VoucherDetailDescriptionBinding((LinearLayout) rootView, moreIcon,
          descriptionText, moreLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
