/*
 * Binds the view_bookmark_shortcut layout: a preview photo, a cover view, and a "more" counter
 * inside its own RelativeLayout, all under a ConstraintLayout root. bind checks four ids in a
 * fixed order and throws, naming the first one absent. The constructor therefore runs only when
 * every field is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.branotix.libcommonui.ui.PreviewPhotoView;
import com.meltatra.longtunman.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BookmarkShortcutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PreviewPhotoView bookmarkImage;

  @NonNull
  public final View cover;

  /**
   * This field is filled from the tvMoreCount id, and bookmarkImage and cover come from ivBookmark
   * and viewCover, so field names do not match ids.
   */
  @NonNull
  public final TextView moreCount;

  @NonNull
  public final RelativeLayout vMore;

  private BookmarkShortcutBinding(@NonNull ConstraintLayout rootView,
      @NonNull PreviewPhotoView bookmarkImage, @NonNull View cover, @NonNull TextView moreCount,
      @NonNull RelativeLayout moreLayout) {
    this.rootView = rootView;
    this.bookmarkImage = bookmarkImage;
    this.cover = cover;
    this.moreCount = moreCount;
    this.vMore = moreLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookmarkShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_bookmark_shortcut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookmarkShortcutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookup order, not field order, decides which id the error names. For example, if
      // ivBookmark is present but both tvMoreCount and viewCover are missing, the block breaks
      // with id set to tvMoreCount and only that one is reported.
      id = R.id.ivBookmark;
      PreviewPhotoView bookmarkImage = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkImage == null) {
        break missingId;
      }

      id = R.id.tvMoreCount;
      TextView moreCount = ViewBindings.findChildViewById(rootView, id);
      if (moreCount == null) {
        break missingId;
      }

      id = R.id.vMore;
      RelativeLayout moreLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreLayout == null) {
        break missingId;
      }

      id = R.id.viewCover;
      View cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      // The root cast happens only after all four lookups succeed. The constructor argument order
      // (image, cover, count, layout) differs from the lookup order, so check positions when
      // adding a view.
      return new BookmarkShortcutBinding((ConstraintLayout) rootView, bookmarkImage, cover,
          moreCount, moreLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
