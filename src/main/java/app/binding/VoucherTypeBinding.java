/*
 * Gives typed access to a voucher type card: a CardView root holding a name TextView and an icon
 * ImageView. inflate loads the layout and calls bind, which finds both children and throws, naming
 * the missing id, if either is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.meltatra.longtunman.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VoucherTypeBinding implements ViewBinding {
  private final CardView rootView;

  public final TextView tvName;

  /**
   * Looked up under the id vVoucherIcon, whose name differs from this field.
   */
  public final ImageView voucherIcon;

  private VoucherTypeBinding(CardView rootView, TextView tvName, ImageView voucherIcon) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.voucherIcon = voucherIcon;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static VoucherTypeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // A true attachToParent needs a non-null parent, since the root is added with addView after
    // inflation.
    View root = inflater.inflate(R.layout.view_voucher_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VoucherTypeBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vVoucherIcon;
      ImageView voucherIcon = ViewBindings.findChildViewById(rootView, id);
      if (voucherIcon == null) {
        break missingId;
      }

      // The root must be a CardView; the cast throws ClassCastException otherwise.
      return new VoucherTypeBinding((CardView) rootView, tvName, voucherIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
