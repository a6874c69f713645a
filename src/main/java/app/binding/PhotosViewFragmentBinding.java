/*
 * Binds the photo viewer fragment layout, a RelativeLayout root containing one PhotoView from the
 * PhotoView library. inflate builds the tree and bind fetches the PhotoView, throwing if it is
 * absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.github.chrisbanes.photoview.PhotoView;
import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PhotosViewFragmentBinding implements ViewBinding {
  private final RelativeLayout root;

  public final PhotoView photoView;

  private PhotosViewFragmentBinding(RelativeLayout root, PhotoView photoView) {
    this.root = root;
    this.photoView = photoView;
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  public static PhotosViewFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_photos_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PhotosViewFragmentBinding bind(View rootView) {
    int id;
    missingId: {
      // findChildViewById searches below the root, not the root itself, so the PhotoView must sit
      // inside the RelativeLayout rather than be the root.
      id = R.id.photoView;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView != null) {
        // The root is cast to RelativeLayout only here, after the lookup succeeded.
        return new PhotosViewFragmentBinding((RelativeLayout) rootView, photoView);
      }
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
