/*
 * Binds a LinearLayoutCompat root and its title TextView; bind resolves the title, then reuses the
 * root itself as vContainer.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltatra.longtunman.R;

public final class FeedCoverSponsorCtaBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat root;

  @NonNull
  public final LinearLayoutCompat vContainer;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameter order is root, tvTitle, container, unlike the field order, so the call in bind must
   * follow this order.
   */
  private FeedCoverSponsorCtaBinding(@NonNull LinearLayoutCompat root,
      @NonNull TextView tvTitle, @NonNull LinearLayoutCompat container) {
    this.root = root;
    this.tvTitle = tvTitle;
    this.vContainer = container;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  @NonNull
  public static FeedCoverSponsorCtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_feed_cover_sponsor_cta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedCoverSponsorCtaBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, named in the error if it is missing.
    int id;
    // id is set before the only lookup, so a missing title leaves id on R.id.tvTitle for the error
    // message.
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // container is rootView under another name, so vContainer and getRoot return the same view;
      // the cast throws ClassCastException if the inflated root is another type.
      LinearLayoutCompat container = (LinearLayoutCompat) rootView;

      return new FeedCoverSponsorCtaBinding((LinearLayoutCompat) rootView, tvTitle, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
