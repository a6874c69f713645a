/*
 * Wraps a teaser page layout, a LinearLayout root holding one PagePreviewView, inflated from
 * R.layout.view_boost_detail_teaser_page. bind finds the preview by id and throws if it is absent.
 * inflate inflates the layout and delegates to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.page.view.teaser.PagePreviewView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the view {@code R.layout.view_boost_detail_teaser_page}.
 */
public final class SolteBexTeaserPageBinding implements ViewBinding {
  @NonNull
  public final PagePreviewView vPageTeaser;

  @NonNull
  private final LinearLayout root;

  private SolteBexTeaserPageBinding(@NonNull LinearLayout root,
      @NonNull PagePreviewView pagePreview) {
    this.root = root;
    this.vPageTeaser = pagePreview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SolteBexTeaserPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done below by addView, so a null parent
    // with attachToParent true fails there.
    View root = inflater.inflate(R.layout.view_boost_detail_teaser_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolteBexTeaserPageBinding bind(@NonNull View rootView) {
    int id;
    // Only vPageTeaser is required, so any failure reported below names that id.
    missingId: {
      id = R.id.vPageTeaser;
      PagePreviewView pagePreview = ViewBindings.findChildViewById(rootView, id);
      if (pagePreview == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new SolteBexTeaserPageBinding((LinearLayout) rootView, pagePreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
