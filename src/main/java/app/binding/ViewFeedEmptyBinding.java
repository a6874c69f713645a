/*
 * Wraps the view_feed_empty layout. Its LinearLayout root is exposed twice, as the root and as
 * emptyContainer, next to a TextView found at tvEmpty. bind casts the root first and then looks up
 * the text, throwing NullPointerException with the id's name if the text is absent.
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

public final class ViewFeedEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * References the root itself, not a child; bind passes the same cast view for both.
   */
  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final TextView emptyText;

  private ViewFeedEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyContainer, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.emptyContainer = emptyContainer;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFeedEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_feed_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFeedEmptyBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one leaves the block with its id.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when tvEmpty exists.
      LinearLayout emptyContainer = (LinearLayout) rootView;

      id = R.id.tvEmpty;
      // findChildViewById searches below the root's children, so the root itself can never satisfy
      // this id.
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      return new ViewFeedEmptyBinding((LinearLayout) rootView, emptyContainer, emptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
