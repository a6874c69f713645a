/*
 * Binds view_search_preview_for, a LinearLayout root with one TextView child that bind must find.
 * The root is exposed twice, through getRoot and through vRoot. inflate builds the tree before
 * handing it to bind.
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

public final class SearchPreviewForBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView. It is set from the constructor's content argument, which bind takes
   * from the root rather than from a lookup.
   */
  @NonNull
  public final LinearLayout vRoot;

  @NonNull
  public final TextView tvSearchFor;

  private SearchPreviewForBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull TextView tvSearchFor) {
    this.rootView = rootView;
    this.vRoot = content;
    this.tvSearchFor = tvSearchFor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchPreviewForBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.view_search_preview_for, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchPreviewForBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.tvSearchFor;
      TextView tvSearchFor = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchFor == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a missing tvSearchFor is reported before a wrong root
      // type could throw ClassCastException.
      LinearLayout content = (LinearLayout) rootView;

      return new SearchPreviewForBinding((LinearLayout) rootView, content, tvSearchFor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
