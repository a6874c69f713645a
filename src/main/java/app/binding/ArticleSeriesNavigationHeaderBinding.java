/*
 * Holds typed references to the children of an inflated navigation header layout whose root is a
 * ConstraintLayout: a title text, an icon image and a top divider view. inflate creates the view
 * tree and hands it to bind. bind looks up each child by id and builds the binding only if every
 * one is found; otherwise it throws.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the view {@code R.layout.view_article_series_navigation_header}.
 */
public final class ArticleSeriesNavigationHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final View topLine;

  private ArticleSeriesNavigationHeaderBinding(@NonNull ConstraintLayout root,
      @NonNull TextView titleText, @NonNull ImageView iconImage, @NonNull View topLine) {
    this.root = root;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ArticleSeriesNavigationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while setting attach to false lets the inflater give the root layout
    // params from that parent. The attach happens on the next lines instead, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_article_series_navigation_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleSeriesNavigationHeaderBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here, so on a failed lookup the code after the block can
    // name the exact child that was missing. For example, if tvTitle is found but vIcon is not,
    // the message names vIcon.
    int id;
    missingId: {
      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.vIcon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.vTopLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      return new ArticleSeriesNavigationHeaderBinding((ConstraintLayout) rootView, titleText,
          iconImage, topLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
