/*
 * Binds the view_boost_article_related_post layout, a LinearLayout root with six required
 * descendants, to public typed fields. inflate builds the tree, adds it to parent only when asked,
 * and hands it to bind. bind looks the children up in field order and throws with the resource
 * name of the first id it cannot find. Only when all six resolve does it cast the root and
 * construct the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.article.view.cache.ArticlePreviewItemView;
import com.meltatra.longtunman.common.base.view.SectionHeaderView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BoostArticleRelatedPostBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Found under id authorView. The lookup casts it to ConstraintLayout, so a different view type
   * under that id fails with a ClassCastException, not the missing-view error.
   */
  public final ConstraintLayout author;

  public final ImageView previewPhoto;

  /**
   * Kept as a plain View with no cast in bind, so any view type under id profilePhoto is accepted
   * and callers needing a specific type must cast it themselves.
   */
  public final View profilePhoto;

  /**
   * Found under id relatedPostView, the field name dropping the View suffix.
   */
  public final LinearLayout relatedPost;

  /**
   * Found under id vArticlePreviewItem and must be an ArticlePreviewItemView. sectionHeader below
   * likewise comes from vSectionHeader.
   */
  public final ArticlePreviewItemView articlePreviewItem;

  public final SectionHeaderView sectionHeader;

  private BoostArticleRelatedPostBinding(LinearLayout rootView,
      ConstraintLayout author, ImageView previewPhoto, View profilePhoto,
      LinearLayout relatedPost, ArticlePreviewItemView articlePreviewItem,
      SectionHeaderView sectionHeader) {
    this.rootView = rootView;
    this.author = author;
    this.previewPhoto = previewPhoto;
    this.profilePhoto = profilePhoto;
    this.relatedPost = relatedPost;
    this.articlePreviewItem = articlePreviewItem;
    this.sectionHeader = sectionHeader;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BoostArticleRelatedPostBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching applies parent's layout params to the root. The
    // explicit addView then attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_boost_article_related_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order below, so when several ids are absent the error names only the
   * earliest: authorView before imvPreviewPhoto, and so on to vSectionHeader.
   */
  public static BoostArticleRelatedPostBinding bind(View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      ConstraintLayout author = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.authorView);
      if (author == null) {
        id = R.id.authorView;
        break missingId;
      }

      ImageView previewPhoto = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imvPreviewPhoto);
      if (previewPhoto == null) {
        id = R.id.imvPreviewPhoto;
        break missingId;
      }

      View profilePhoto = ViewBindings.findChildViewById(rootView, R.id.profilePhoto);
      if (profilePhoto == null) {
        id = R.id.profilePhoto;
        break missingId;
      }

      LinearLayout relatedPost = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.relatedPostView);
      if (relatedPost == null) {
        id = R.id.relatedPostView;
        break missingId;
      }

      ArticlePreviewItemView articlePreviewItem = (ArticlePreviewItemView) ViewBindings.findChildViewById(rootView, R.id.vArticlePreviewItem);
      if (articlePreviewItem == null) {
        id = R.id.vArticlePreviewItem;
        break missingId;
      }

      SectionHeaderView sectionHeader = (SectionHeaderView) ViewBindings.findChildViewById(rootView, R.id.vSectionHeader);
      if (sectionHeader == null) {
        id = R.id.vSectionHeader;
        break missingId;
      }

      return new BoostArticleRelatedPostBinding((LinearLayout) rootView, author, previewPhoto,
          profilePhoto, relatedPost, articlePreviewItem, sectionHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
