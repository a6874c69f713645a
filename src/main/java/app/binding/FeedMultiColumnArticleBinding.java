/*
 * Binds the view_feed_multi_column_article layout, a ConstraintLayout root with a header barrier,
 * cover, invest cover, description and sponsor views, a blur view, a text and a button. inflate
 * produces the tree and passes the root to bind. bind resolves eight children by id and builds the
 * binding only once every one is found; otherwise it throws with the name of the first absent id.
 * The object then just holds these references for the caller.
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
import com.meltatra.longtunman.common.feed.view.multiColumn.FeedMultiColumnArticleInvestCoverView;
import com.meltatra.longtunman.common.sponsor.view.FeedCoverSponsorCTAView;

import eightbitlab.com.blurview.BlurView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FeedMultiColumnArticleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier bHeader;

  @NonNull
  public final FeedMultiColumnArticleCoverView vCover;

  @NonNull
  public final FeedMultiColumnArticleDescView descView;

  @NonNull
  public final TextView hiddenText;

  @NonNull
  public final FeedMultiColumnArticleInvestCoverView vInvestCover;

  @NonNull
  public final FeedCoverSponsorCTAView vSponsorCTA;

  @NonNull
  public final BlurView vBlur;

  @NonNull
  public final MaterialButton btnUnhide;

  /**
   * Local names differ from field names: coverView goes to vCover and unhideButton to btnUnhide.
   * The argument order in bind must follow this parameter list, not the lookup order.
   */
  private FeedMultiColumnArticleBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier bHeader,
      @NonNull FeedMultiColumnArticleCoverView coverView,
      @NonNull FeedMultiColumnArticleDescView descView, @NonNull TextView hiddenText,
      @NonNull FeedMultiColumnArticleInvestCoverView investCoverView,
      @NonNull FeedCoverSponsorCTAView sponsorCtaView, @NonNull BlurView blurView,
      @NonNull MaterialButton unhideButton) {
    this.rootView = rootView;
    this.bHeader = bHeader;
    this.vCover = coverView;
    this.descView = descView;
    this.hiddenText = hiddenText;
    this.vInvestCover = investCoverView;
    this.vSponsorCTA = sponsorCtaView;
    this.vBlur = blurView;
    this.btnUnhide = unhideButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedMultiColumnArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so the returned view is the layout root. parent only
    // supplies layout params here and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_feed_multi_column_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedMultiColumnArticleBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block turns the eight null checks into one exit, and the last id written before
    // the break is the one reported.
    missingId: {
      id = R.id.bHeader;
      Barrier bHeader = ViewBindings.findChildViewById(rootView, id);
      if (bHeader == null) {
        break missingId;
      }

      // The unhide button is looked up second but passed last to the constructor. If btnUnhide is
      // absent, the exception names it even though bHeader was already found.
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

      // The descView field comes from the id vDesc, and hiddenText comes from tvHidden, so match
      // layout and fields by these ids.
      id = R.id.vDesc;
      FeedMultiColumnArticleDescView descView = ViewBindings.findChildViewById(rootView, id);
      if (descView == null) {
        break missingId;
      }

      id = R.id.vInvestCover;
      FeedMultiColumnArticleInvestCoverView investCoverView = ViewBindings.findChildViewById(rootView, id);
      if (investCoverView == null) {
        break missingId;
      }

      id = R.id.vSponsorCTA;
      FeedCoverSponsorCTAView sponsorCtaView = ViewBindings.findChildViewById(rootView, id);
      if (sponsorCtaView == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout top view. The Barrier and the other typed lookups
      // likewise rely on the layout declaring those types under their ids.
      return new FeedMultiColumnArticleBinding((ConstraintLayout) rootView, bHeader, coverView,
          descView, hiddenText, investCoverView, sponsorCtaView, blurView, unhideButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
