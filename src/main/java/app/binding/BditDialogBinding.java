/*
 * Wraps the view_bdit_dialog layout, whose root is a LinearLayout. inflate builds the tree and
 * passes it to bind. bind finds three TextViews, a FrameLayout and a LinearLayout menu by id and
 * stores them in final public fields with the root. The first child that cannot be found ends
 * binding with a NullPointerException naming that child's id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BditDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FrameLayout vFrameLayout;

  @NonNull
  public final LinearLayout vMenu;

  private BditDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDescription,
      @NonNull TextView tvNotice, @NonNull TextView tvTitle, @NonNull FrameLayout vFrameLayout,
      @NonNull LinearLayout vMenu) {
    this.rootView = rootView;
    this.tvDescription = tvDescription;
    this.tvNotice = tvNotice;
    this.tvTitle = tvTitle;
    this.vFrameLayout = vFrameLayout;
    this.vMenu = vMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BditDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent provide layout params. The explicit addView then
    // does the attaching, so attachToParent true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.view_bdit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BditDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its id.
    int id;
    // Five lookups run in a fixed order: tvDescription, tvNotice, tvTitle, vFrameLayout, vMenu. If
    // tvNotice and vMenu are both absent, only tvNotice is reported, because the first failed
    // check breaks out.
    missingId: {
      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvNotice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vFrameLayout;
      FrameLayout vFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (vFrameLayout == null) {
        break missingId;
      }

      id = R.id.vMenu;
      LinearLayout vMenu = ViewBindings.findChildViewById(rootView, id);
      if (vMenu == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here, after every child was found.
      return new BditDialogBinding((LinearLayout) rootView, tvDescription, tvNotice, tvTitle,
          vFrameLayout, vMenu);
    }
    // id still holds the value from the failed lookup, so the message names that exact child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
