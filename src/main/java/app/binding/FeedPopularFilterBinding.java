/*
 * Binds the popular feed filter layout with its community, podcast and video buttons. inflate
 * creates the tree and passes it to bind, which finds the three buttons in that order inside the
 * LinearLayout root and throws on the first one absent, naming its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;

public final class FeedPopularFilterBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCommunity;

  @NonNull
  public final MaterialButton btnPodcast;

  @NonNull
  public final MaterialButton btnVideo;

  private FeedPopularFilterBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCommunity, @NonNull MaterialButton btnPodcast,
      @NonNull MaterialButton btnVideo) {
    this.rootView = rootView;
    this.btnCommunity = btnCommunity;
    this.btnPodcast = btnPodcast;
    this.btnVideo = btnVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedPopularFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params; the flag below decides attaching, and
    // parent must be non-null when it is true.
    View root = inflater.inflate(R.layout.view_feed_popular_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedPopularFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is community, podcast, video; with podcast and video both missing, the error
      // names btnPodcast because the search stops at the first failure.
      id = R.id.btnCommunity;
      MaterialButton btnCommunity = ViewBindings.findChildViewById(rootView, id);
      if (btnCommunity == null) {
        break missingId;
      }

      id = R.id.btnPodcast;
      MaterialButton btnPodcast = ViewBindings.findChildViewById(rootView, id);
      if (btnPodcast == null) {
        break missingId;
      }

      id = R.id.btnVideo;
      MaterialButton btnVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnVideo == null) {
        break missingId;
      }

      return new FeedPopularFilterBinding((LinearLayout) rootView, btnCommunity, btnPodcast,
          btnVideo);
    }
    // id here is the last ID assigned before the break, turned into a readable resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
