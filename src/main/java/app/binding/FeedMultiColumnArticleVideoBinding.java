/*
 * Binds one multi-column feed cell for an article with video, rooted in a ConstraintLayout. It
 * exposes eight children: a layout barrier, an unhide button and hidden text, a blur view, cover
 * and description views, a sponsor call-to-action view and a video view. inflate creates the tree
 * from the layout resource and forwards it to bind. bind looks each child up by id in a fixed
 * order and either builds the binding with all eight or throws with the name of the first id not
 * found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.feed.view.multiColumn.FeedMultiColumnArticleCoverView;
import com.meltatra.longtunman.common.feed.view.multiColumn.FeedMultiColumnArticleDescView;
import com.meltatra.longtunman.common.sponsor.view.FeedCoverSponsorCTAView;
import com.meltatra.longtunman.view.media.FeedMultiColumnVideoView;

import eightbitlab.com.blurview.BlurView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the view {@code R.layout.view_feed_multi_column_article_video}.
 */
public final class FeedMultiColumnArticleVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * A ConstraintLayout helper that other children can be constrained to. It is looked up by id
   * like the drawn views.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final MaterialButton btnUnhide;

  @NonNull
  public final TextView hiddenText;

  @NonNull
  public final BlurView vBlur;

  @NonNull
  public final FeedMultiColumnArticleCoverView vCover;

  @NonNull
  public final FeedMultiColumnArticleDescView descView;

  @NonNull
  public final FeedCoverSponsorCTAView vSponsorCTA;

  @NonNull
  public final FeedMultiColumnVideoView vVideo;

  private FeedMultiColumnArticleVideoBinding(@NonNull ConstraintLayout root,
      @NonNull Barrier barrier, @NonNull MaterialButton unhideButton, @NonNull TextView hiddenText,
      @NonNull BlurView blurView, @NonNull FeedMultiColumnArticleCoverView coverView,
      @NonNull FeedMultiColumnArticleDescView descView,
      @NonNull FeedCoverSponsorCTAView sponsorCtaView, @NonNull FeedMultiColumnVideoView videoView) {
    this.root = root;
    this.barrier = barrier;
    this.btnUnhide = unhideButton;
    this.hiddenText = hiddenText;
    this.vBlur = blurView;
    this.vCover = coverView;
    this.descView = descView;
    this.vSponsorCTA = sponsorCtaView;
    this.vVideo = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FeedMultiColumnArticleVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root. The attach is done by hand below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_feed_multi_column_article_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedMultiColumnArticleVideoBinding bind(@NonNull View rootView) {
    // Each step writes its id here before looking it up. For example, if barrier, btnUnhide and
    // tvHidden are found but vBlur returns null, the block is left with id equal to vBlur and the
    // thrown message names that resource.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btnUnhide;
      MaterialButton unhideButton = ViewBindings.findChildViewById(rootView, id);
      if (unhideButton == null) {
        break missingId;
      }

      id = R.id.tvHidden;
      TextView hiddenText = ViewBindings.findChildViewById(rootView, id);
      if (hiddenText == null) {
        break missingId;
      }

      id = R.id.vBlur;
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.vCover;
      FeedMultiColumnArticleCoverView coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.vDesc;
      FeedMultiColumnArticleDescView descView = ViewBindings.findChildViewById(rootView, id);
      if (descView == null) {
        break missingId;
      }

      id = R.id.vSponsorCTA;
      FeedCoverSponsorCTAView sponsorCtaView = ViewBindings.findChildViewById(rootView, id);
      if (sponsorCtaView == null) {
        break missingId;
      }

      id = R.id.vVideo;
      FeedMultiColumnVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root cast needs the layout's top view to be a ConstraintLayout. Otherwise a
      // ClassCastException is thrown, even after all eight lookups succeeded.
      return new FeedMultiColumnArticleVideoBinding((ConstraintLayout) rootView, barrier,
          unhideButton, hiddenText, blurView, coverView, descView, sponsorCtaView, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced, so callers
    // handling a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
