/*
 * Binds the view_feed_user_page_list layout: a LinearLayout root with two MaterialButtons, two
 * TextViews and a FeedUserPagesHorizontalListView. inflate produces the root without attaching it,
 * optionally adds it to parent, then calls bind, which resolves all five children by id before the
 * constructor runs. A failed lookup ends bind with a NullPointerException naming the missing
 * resource, so a returned binding never carries null fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.feed.view.FeedUserPagesHorizontalListView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FeedUserPageListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSyteVan;

  @NonNull
  public final MaterialButton btnSeeAll;

  @NonNull
  public final TextView tvEmptyPagesList;

  @NonNull
  public final TextView tvFeedTitle;

  @NonNull
  public final FeedUserPagesHorizontalListView vPagesHorizontalList;

  private FeedUserPageListBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSyteVan, @NonNull MaterialButton btnSeeAll,
      @NonNull TextView tvEmptyPagesList, @NonNull TextView tvFeedTitle,
      @NonNull FeedUserPagesHorizontalListView vPagesHorizontalList) {
    this.rootView = rootView;
    this.btnSyteVan = btnSyteVan;
    this.btnSeeAll = btnSeeAll;
    this.tvEmptyPagesList = tvEmptyPagesList;
    this.tvFeedTitle = tvFeedTitle;
    this.vPagesHorizontalList = vPagesHorizontalList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedUserPageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, LayoutInflater returns the inflated root rather than parent, and that
    // root is what bind casts to LinearLayout. A true attachToParent requires a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.view_feed_user_page_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedUserPageListBinding bind(@NonNull View rootView) {
    // On a missing view, id names the lookup that failed.
    int id;
    // Checks run in the order below. The first null breaks out with id left on that view, so a
    // layout missing both buttons reports only btnSyteVan.
    missingId: {
      id = R.id.btnSyteVan;
      MaterialButton btnSyteVan = ViewBindings.findChildViewById(rootView, id);
      if (btnSyteVan == null) {
        break missingId;
      }

      id = R.id.btnSeeAll;
      MaterialButton btnSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeAll == null) {
        break missingId;
      }

      id = R.id.tvEmptyPagesList;
      TextView tvEmptyPagesList = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyPagesList == null) {
        break missingId;
      }

      id = R.id.tvFeedTitle;
      TextView tvFeedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedTitle == null) {
        break missingId;
      }

      // This is the last lookup. When it succeeds every field has a value, and the block returns
      // before reaching the throw below.
      id = R.id.vPagesHorizontalList;
      FeedUserPagesHorizontalListView vPagesHorizontalList = ViewBindings.findChildViewById(rootView, id);
      if (vPagesHorizontalList == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all five lookups succeed, so a wrong root type
      // surfaces as ClassCastException, not as a missing-view error.
      return new FeedUserPageListBinding((LinearLayout) rootView, btnSyteVan, btnSeeAll,
          tvEmptyPagesList, tvFeedTitle, vPagesHorizontalList);
    }
    // getResourceName maps id to its package:type/name form. id holds whatever the last assignment
    // set before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
