/*
 * Gives typed access to the activity_bookmark layout: a fragment container and an included toolbar
 * under a RelativeLayout root. Either inflate overload builds the view and passes it to bind. bind
 * looks up each child by id in a fixed order and stops at the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltatra.longtunman.R;

public final class BookmarkBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final FrameLayout fragmentContainer;

  public final ToolbarBinding toolbar;

  private BookmarkBinding(RelativeLayout rootView, FrameLayout fragmentContainer,
      ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static BookmarkBinding inflate(LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's own
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  public static BookmarkBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BookmarkBinding bind(View rootView) {
    // A missing view leaves the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // The include is handed to ToolbarBinding.bind only after the null check above. The result
      // is exposed as toolbar, and no field keeps the raw include view.
      ToolbarBinding toolbar = ToolbarBinding.bind(includeToolbar);

      return new BookmarkBinding((RelativeLayout) rootView, fragmentContainer, toolbar);
    }
    // getResourceName turns the id left in "id" into its full resource name. For example, a
    // missing include puts includeToolbar's name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
