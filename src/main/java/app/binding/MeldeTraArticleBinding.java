/*
 * Binds the view_qualify_extend_article layout, which is the layout inflate loads. Its fields are
 * a ConstraintLayout root, a LinearLayout detail section, six TextViews (a description, three
 * star-time values, a teaser and a display name) and a PreviewPhotoView. bind resolves each child
 * by id or throws naming the first missing one, and it also stores the root a second time in
 * layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.branotix.libcommonui.ui.PreviewPhotoView;
import com.meltatra.longtunman.R;

public final class MeldeTraArticleBinding implements androidx.viewbinding.ViewBinding {
  private final ConstraintLayout root;

  public final LinearLayout detailLayout;

  public final TextView description;

  public final TextView currentStarTime;

  /**
   * Keeps the id's name; the constructor receives this view as extendStarTime, and
   * tvStarTimeMaximum below likewise arrives as maximumStarTime.
   */
  public final TextView tvStarTimeExtend;

  public final TextView tvStarTimeMaximum;

  public final TextView teaser;

  public final TextView displayName;

  /**
   * Same object as root, taken from rootView rather than looked up by id.
   */
  public final ConstraintLayout layout;

  public final PreviewPhotoView previewImage;

  /**
   * Ten arguments whose order bind must match exactly: layout sits between displayName and
   * previewImage, not next to root.
   */
  private MeldeTraArticleBinding(ConstraintLayout root, LinearLayout detailLayout,
      TextView description, TextView currentStarTime, TextView extendStarTime,
      TextView maximumStarTime, TextView teaser, TextView displayName, ConstraintLayout layout,
      PreviewPhotoView previewImage) {
    this.root = root;
    this.detailLayout = detailLayout;
    this.description = description;
    this.currentStarTime = currentStarTime;
    this.tvStarTimeExtend = extendStarTime;
    this.tvStarTimeMaximum = maximumStarTime;
    this.teaser = teaser;
    this.displayName = displayName;
    this.layout = layout;
    this.previewImage = previewImage;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Eight lookups in the order layoutDetail, tvDesc, tvStarTimeCurrent, tvStarTimeExtend,
   * tvStarTimeMaximum, tvTeaser, txtDisplayName, viewPreviewImage. Several fields are named apart
   * from their ids, e.g. detailLayout from layoutDetail, description from tvDesc and previewImage
   * from viewPreviewImage.
   */
  public static MeldeTraArticleBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.layoutDetail;
      LinearLayout detailLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (detailLayout != null) {
        id = R.id.tvDesc;
        TextView description = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (description != null) {
          id = R.id.tvStarTimeCurrent;
          TextView currentStarTime = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
          if (currentStarTime != null) {
            id = R.id.tvStarTimeExtend;
            TextView extendStarTime = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (extendStarTime != null) {
              id = R.id.tvStarTimeMaximum;
              TextView maximumStarTime = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
              if (maximumStarTime != null) {
                id = R.id.tvTeaser;
                TextView teaser = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (teaser != null) {
                  id = R.id.txtDisplayName;
                  TextView displayName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                  if (displayName != null) {
                    // This cast runs before the viewPreviewImage lookup. A root that is not a
                    // ConstraintLayout therefore throws ClassCastException here even when
                    // viewPreviewImage is also missing, and the missing-view message is never
                    // reached.
                    ConstraintLayout layout = (ConstraintLayout) rootView;
                    id = R.id.viewPreviewImage;
                    PreviewPhotoView previewImage = (PreviewPhotoView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (previewImage != null) {
                      return new MeldeTraArticleBinding((ConstraintLayout) rootView, detailLayout, description, currentStarTime, extendStarTime, maximumStarTime, teaser, displayName, layout, previewImage);
                    }
                  }
                }
              }
            }
          }
        }
      }
      break missingId;
    }
    // Only the first missing id is reported; any later ones show up only after that one is
    // supplied.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(new StringBuilder().append("Missing required view with ID: ").append(missingId).toString() );
  }

  public static MeldeTraArticleBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached with parent for layout params; added to parent only on request, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_qualify_extend_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return MeldeTraArticleBinding.bind(root);
  }
}
