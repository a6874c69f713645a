/*
 * Binds a layout with a single TextView for a voucher's used time under a LinearLayout root. With
 * one child there is no labeled block: bind checks R.id.tvUsedTime directly and throws a
 * NullPointerException naming it if absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltatra.longtunman.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewVoucherDetailUsedTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView usedTime;

  private ViewVoucherDetailUsedTimeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView usedTime) {
    this.rootView = rootView;
    this.usedTime = usedTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVoucherDetailUsedTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the parent only supplies layout params. Attaching happens below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.view_voucher_detail_used_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVoucherDetailUsedTimeBinding bind(@NonNull View rootView) {
    int id = R.id.tvUsedTime;
    TextView usedTime = ViewBindings.findChildViewById(rootView, id);
    if (usedTime == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires a LinearLayout root; a different root type throws ClassCastException.
    return new ViewVoucherDetailUsedTimeBinding((LinearLayout) rootView, usedTime);
  }
}
