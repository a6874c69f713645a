/*
 * Binds a ConstraintLayout holding three CardViews, for detail, name and profile, found under ids
 * vDetail, vName and vProfile. bind looks them up in that order and builds the holder, or throws a
 * NullPointerException naming the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meltatra.longtunman.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewFeedStockDetailArticleDummyBinding implements ViewBinding {
  @NonNull
  public final CardView detail;

  @NonNull
  public final CardView name;

  @NonNull
  public final CardView profile;

  @NonNull
  private final ConstraintLayout rootView;

  private ViewFeedStockDetailArticleDummyBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView detail, @NonNull CardView name, @NonNull CardView profile) {
    this.rootView = rootView;
    this.detail = detail;
    this.name = name;
    this.profile = profile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFeedStockDetailArticleDummyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is added afterward when attachToParent
    // is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_feed_stock_detail_article_dummy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFeedStockDetailArticleDummyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.vDetail;
      // Each card must be a CardView, because the type of the local drives the cast inside the
      // generic lookup; a different class throws ClassCastException.
      CardView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.vName;
      CardView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.vProfile;
      CardView profile = ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
        break missingId;
      }

      // Reached only when all three cards are found. The root must be a ConstraintLayout.
      return new ViewFeedStockDetailArticleDummyBinding((ConstraintLayout) rootView, detail, name,
          profile);
    }
    // For example, with vName missing, vDetail was found, the message names vName, and vProfile is
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
