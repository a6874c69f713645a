/*
 * Gives callers a typed handle to the video view inside the share-video block, found by the
 * vBlockVideo id and stored as videoView. inflate builds the tree detached, adds it to the parent
 * only on request, then calls bind. bind throws NullPointerException with the id's resource name
 * if the video view cannot be found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.article.view.cache.content.NormeBexVideoView;

/**
 * Binding for view_article_block_share_video: a LinearLayout root wrapping one
 * NormeBexVideoView.
 */
public final class NormeBexShareVideoBinding implements ViewBinding {
  private final LinearLayout root;

  public final NormeBexVideoView videoView;

  private NormeBexShareVideoBinding(LinearLayout root,
      NormeBexVideoView vBlockVideo) {
    this.root = root;
    this.videoView = vBlockVideo;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static NormeBexShareVideoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_article_block_share_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NormeBexShareVideoBinding bind(View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      NormeBexVideoView vBlockVideo = ViewBindings.findChildViewById(rootView, R.id.vBlockVideo);
      if (vBlockVideo == null) {
        id = R.id.vBlockVideo;
        break missingId;
      }

      // Reached only when vBlockVideo has resolved. The cast makes a root of any type other than
      // LinearLayout fail with ClassCastException.
      return new NormeBexShareVideoBinding((LinearLayout) rootView, vBlockVideo);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
