/*
 * Binds a tab view layout made of an icon and a title under a RelativeLayout root. inflate reads
 * R.layout.view_tab_defaulte, and bind looks up imvTabIcon, then tvTabTitle. bind throws a
 * NullPointerException naming the first one missing, so a returned binding always has both.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltatra.longtunman.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewTabDefaultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imvTabIcon;

  @NonNull
  public final TextView tvTabTitle;

  private ViewTabDefaultBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imvTabIcon,
      @NonNull TextView tvTabTitle) {
    this.rootView = rootView;
    this.imvTabIcon = imvTabIcon;
    this.tvTabTitle = tvTabTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTabDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only supplies layout params. The addView below does the
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_tab_defaulte, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTabDefaultBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id so the exception can name the missing view.
    int id;
    missingId: {
      // Field names match the layout ids here, so renaming an id in the layout needs the matching
      // change in this class.
      id = R.id.imvTabIcon;
      ImageView imvTabIcon = ViewBindings.findChildViewById(rootView, id);
      if (imvTabIcon == null) {
        break missingId;
      }

      id = R.id.tvTabTitle;
      TextView tvTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTitle == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root.
      return new ViewTabDefaultBinding((RelativeLayout) rootView, imvTabIcon, tvTabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
