/*
 * Binds the view_article_block_photo_carousel layout: a sponsor call-to-action view, a tab layout
 * and a ViewPager2, under a ConstraintLayout root that is also exposed as layout. inflate builds
 * the tree detached and optionally attaches it, then bind resolves the three children. If any
 * child is absent, bind throws, naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.sponsor.view.FeedCoverSponsorCTAView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NormeBexPhotoCarouselBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as the root; it is set from a cast, not a lookup.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final FeedCoverSponsorCTAView vSponsorCTA;

  @NonNull
  public final TabLayout vTabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private NormeBexPhotoCarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull FeedCoverSponsorCTAView sponsorCta,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.layout = layout;
    this.vSponsorCTA = sponsorCta;
    this.vTabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NormeBexPhotoCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource name differs from the class name, and this line alone decides which
    // layout this binding wraps.
    View root = inflater.inflate(R.layout.view_article_block_photo_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NormeBexPhotoCarouselBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The cast comes before any lookup, earlier than in the other bindings here. A root of the
      // wrong type therefore fails with ClassCastException before any missing child is checked.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.vSponsorCTA;
      FeedCoverSponsorCTAView sponsorCta = ViewBindings.findChildViewById(rootView, id);
      if (sponsorCta == null) {
        break missingId;
      }

      id = R.id.vTabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The pager is checked last, so a failure names it only when the sponsor view and tab layout
      // were both found.
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new NormeBexPhotoCarouselBinding((ConstraintLayout) rootView, layout, sponsorCta,
          tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
