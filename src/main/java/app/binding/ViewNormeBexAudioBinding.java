/*
 * Binds view_article_block_audio, a ConstraintLayout with a sponsor call-to-action view and an
 * audio thumbnail. inflate builds the tree unattached, optionally adds it to a parent, and calls
 * bind. bind requires both children and throws naming the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.sponsor.view.FeedCoverSponsorCTAView;
import com.meltatra.longtunman.view.media.ThumbnailAudioView;

public final class ViewNormeBexAudioBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FeedCoverSponsorCTAView vSponsorCTA;

  /**
   * Looked up under R.id.vThumbnail while the field drops the v prefix, so search for the id, not
   * the field name, in the layout.
   */
  public final ThumbnailAudioView thumbnail;

  private ViewNormeBexAudioBinding(ConstraintLayout rootView,
      FeedCoverSponsorCTAView sponsorCta, ThumbnailAudioView thumbnail) {
    this.rootView = rootView;
    this.vSponsorCTA = sponsorCta;
    this.thumbnail = thumbnail;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent is required whenever attachToParent is true, because addView is called on it without a
   * check; with false, parent may be null.
   */
  public static ViewNormeBexAudioBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_article_block_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewNormeBexAudioBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // vSponsorCTA is checked first, so if both ids are absent the message names it, e.g.
      // "com.meltatra.longtunman:id/vSponsorCTA".
      id = R.id.vSponsorCTA;
      FeedCoverSponsorCTAView sponsorCta = ViewBindings.findChildViewById(rootView, id);
      if (sponsorCta == null) {
        break missingId;
      }

      id = R.id.vThumbnail;
      ThumbnailAudioView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      // Reached only after both lookups succeed, so neither field is null; the root must be a
      // ConstraintLayout for the cast.
      return new ViewNormeBexAudioBinding((ConstraintLayout) rootView, sponsorCta, thumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
