/*
 * Binds the unknown item layout, which has a linear layout root, to an install button and a text
 * label. bind finds both children in order and throws NullPointerException naming the first one
 * missing. inflate delegates to bind, so each binding it returns holds two non-null views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;

public final class UnknownItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton installButton;

  @NonNull
  public final TextView unknownText;

  private UnknownItemBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton installButton, @NonNull TextView unknownText) {
    this.rootView = rootView;
    this.installButton = installButton;
    this.unknownText = unknownText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnknownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so a supplied parent sets layout parameters. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_unknown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnknownItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // btnInstall is checked before txtUnknown, so with both absent the message names btnInstall.
    missingId: {
      id = R.id.btnInstall;
      MaterialButton installButton = ViewBindings.findChildViewById(rootView, id);
      if (installButton == null) {
        break missingId;
      }

      id = R.id.txtUnknown;
      TextView unknownText = ViewBindings.findChildViewById(rootView, id);
      if (unknownText == null) {
        break missingId;
      }

      // The cast is reached only after both lookups pass, and a root of another class throws
      // ClassCastException.
      return new UnknownItemBinding((LinearLayout) rootView, installButton, unknownText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
