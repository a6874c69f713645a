/*
 * Binds the view_article_block_video layout: a ConstraintLayout root holding a picture-in-picture
 * LinearLayout, a sponsor call-to-action view, a thumbnail video view and a video view. inflate
 * inflates and optionally attaches the root, then hands it to bind. bind resolves all four
 * children by id in the order vPIP, vSponsorCTA, vThumbnailVideo, vVideo, and throws naming the
 * first one not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.sponsor.view.FeedCoverSponsorCTAView;
import com.meltatra.longtunman.view.media.ThumbnailVideoView;
import com.meltatra.longtunman.view.media.VideoView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ArticleVideoBlockBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Filled from the view with id vPIP.
   */
  public final LinearLayout pipLayout;

  public final FeedCoverSponsorCTAView vSponsorCTA;

  public final ThumbnailVideoView vThumbnailVideo;

  public final VideoView vVideo;

  private ArticleVideoBlockBinding(ConstraintLayout rootView,
      LinearLayout vPIP, FeedCoverSponsorCTAView vSponsorCTA,
      ThumbnailVideoView vThumbnailVideo, VideoView vVideo) {
    this.rootView = rootView;
    this.pipLayout = vPIP;
    this.vSponsorCTA = vSponsorCTA;
    this.vThumbnailVideo = vThumbnailVideo;
    this.vVideo = vVideo;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ArticleVideoBlockBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation; attaching happens through addView
    // below, so attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.view_article_block_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ArticleVideoBlockBinding bind(View rootView) {
    int id;
    // id is updated before every lookup, so after a break it names the child that failed. If both
    // vSponsorCTA and vVideo are absent, vSponsorCTA is reported.
    missingId: {
      id = R.id.vPIP;
      LinearLayout vPIP = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (vPIP == null) {
        break missingId;
      }

      id = R.id.vSponsorCTA;
      FeedCoverSponsorCTAView vSponsorCTA =
          (FeedCoverSponsorCTAView) ViewBindings.findChildViewById(rootView, id);
      if (vSponsorCTA == null) {
        break missingId;
      }

      id = R.id.vThumbnailVideo;
      ThumbnailVideoView vThumbnailVideo =
          (ThumbnailVideoView) ViewBindings.findChildViewById(rootView, id);
      if (vThumbnailVideo == null) {
        break missingId;
      }

      id = R.id.vVideo;
      VideoView vVideo = (VideoView) ViewBindings.findChildViewById(rootView, id);
      if (vVideo == null) {
        break missingId;
      }

      // The root cast happens only after every child was found; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ArticleVideoBlockBinding((ConstraintLayout) rootView, vPIP, vSponsorCTA,
          vThumbnailVideo, vVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
