/*
 * Binds the see-more item for a stock page article preview: a page name text and a page photo
 * inside a RoundedCornerLinearLayout root. inflate builds the tree and calls bind, which finds
 * both children and throws, naming the absent ID, if either is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branotix.libcommonui.ui.RoundedCornerLinearLayout;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.view.page.ProfilePhoto;

public final class FeedStockPageArticlePreviewSeeMoreBinding implements ViewBinding {

  @NonNull
  private final RoundedCornerLinearLayout rootView;

  @NonNull
  public final TextView tvPage;

  @NonNull
  public final ProfilePhoto vPagePhoto;

  private FeedStockPageArticlePreviewSeeMoreBinding(@NonNull RoundedCornerLinearLayout rootView,
      @NonNull TextView tvPage, @NonNull ProfilePhoto vPagePhoto) {
    this.rootView = rootView;
    this.tvPage = tvPage;
    this.vPagePhoto = vPagePhoto;
  }

  @Override
  @NonNull
  public RoundedCornerLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedStockPageArticlePreviewSeeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout params only; attaching is manual below and requires a non-null parent.
    View root = inflater.inflate(R.layout.view_feed_stock_page_article_preview_see_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedStockPageArticlePreviewSeeMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tvPage is checked before vPagePhoto, so when both are absent the error names tvPage.
      id = R.id.tvPage;
      TextView tvPage = ViewBindings.findChildViewById(rootView, id);
      if (tvPage == null) {
        break missingId;
      }

      id = R.id.vPagePhoto;
      ProfilePhoto vPagePhoto = ViewBindings.findChildViewById(rootView, id);
      if (vPagePhoto == null) {
        break missingId;
      }

      // A root of any type other than RoundedCornerLinearLayout fails this cast with
      // ClassCastException.
      return new FeedStockPageArticlePreviewSeeMoreBinding((RoundedCornerLinearLayout) rootView,
          tvPage, vPagePhoto);
    }
    // Only reachable through a break, with id still set to the missing view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
