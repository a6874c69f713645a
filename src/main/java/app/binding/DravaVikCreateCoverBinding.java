/*
 * Binds view_article_composer_create_cover, a FrameLayout root holding a cover icon and a cover
 * text. bind finds the ImageView ivCreateCover and the TextView tvCreateCover, then reuses the
 * root as vRoot. As a result, getRoot and vRoot return the same FrameLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltatra.longtunman.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DravaVikCreateCoverBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView coverIcon;

  @NonNull
  public final TextView coverText;

  /**
   * Same object as the root; bind performs no separate lookup for it.
   */
  @NonNull
  public final FrameLayout vRoot;

  /**
   * Private; the only caller is bind, which passes the root twice, as rootView and as
   * rootContainer.
   */
  private DravaVikCreateCoverBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView coverIcon, @NonNull TextView coverText,
      @NonNull FrameLayout rootContainer) {
    this.root = rootView;
    this.coverIcon = coverIcon;
    this.coverText = coverText;
    this.vRoot = rootContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DravaVikCreateCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when present, only supplies layout params here; it is attached separately below.
    View root = inflater.inflate(R.layout.view_article_composer_create_cover, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DravaVikCreateCoverBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.ivCreateCover;
      ImageView coverIcon = ViewBindings.findChildViewById(rootView, id);
      if (coverIcon == null) {
        break missingId;
      }

      id = R.id.tvCreateCover;
      TextView coverText = ViewBindings.findChildViewById(rootView, id);
      if (coverText == null) {
        break missingId;
      }

      // The cast happens after both children are found, so a missing child is reported before a
      // wrong root type.
      FrameLayout rootContainer = (FrameLayout) rootView;

      return new DravaVikCreateCoverBinding((FrameLayout) rootView, coverIcon, coverText,
          rootContainer);
    }
    // id is R.id.ivCreateCover or R.id.tvCreateCover, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
