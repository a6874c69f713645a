/*
 * Binds R.layout.view_feed_page_sponsor, whose root is a PageSponsorView; getRoot and vPageSponsor
 * both return that same root view. inflate creates the tree and hands it to bind, which checks for
 * null and casts without searching children.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.page.view.profile.PageSponsorView;
import androidx.viewbinding.ViewBinding;

public final class FeedPageSponsorBinding implements ViewBinding {
  @NonNull
  private final PageSponsorView rootView;

  @NonNull
  public final PageSponsorView vPageSponsor;

  private FeedPageSponsorBinding(@NonNull PageSponsorView rootView,
      @NonNull PageSponsorView sponsorView) {
    this.rootView = rootView;
    this.vPageSponsor = sponsorView;
  }

  @Override
  @NonNull
  public PageSponsorView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedPageSponsorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_feed_page_sponsor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedPageSponsorBinding bind(@NonNull View rootView) {
    // Without this check a null root would cast cleanly and yield a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another class throws ClassCastException here.
    PageSponsorView sponsorView = (PageSponsorView) rootView;

    return new FeedPageSponsorBinding((PageSponsorView) rootView, sponsorView);
  }
}
