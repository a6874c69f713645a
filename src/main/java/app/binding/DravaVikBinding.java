/*
 * Binds the article-composer fragment layout: a RelativeLayout root with a BlurView, six
 * MaterialButtons for inserting blocks and options, a RecyclerView and an icon container. inflate
 * produces a detached tree, adds it to the parent if asked, and passes it to bind. bind resolves
 * the nine children one after another and keeps the current id, so a failure reports the first
 * missing view. The constructor then stores the results in final fields that are set once.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import eightbitlab.com.blurview.BlurView;

public final class DravaVikBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * BlurView comes from the eightbitlab blurview library. The binding only holds the reference and
   * does not configure the blur.
   */
  @NonNull
  public final BlurView blurView;

  @NonNull
  public final MaterialButton btnInsertBlockList;

  @NonNull
  public final MaterialButton btnInsertBlockQuote;

  @NonNull
  public final MaterialButton btnInsertExternalLink;

  @NonNull
  public final MaterialButton btnInsertImage;

  @NonNull
  public final MaterialButton btnInsertSeparator;

  @NonNull
  public final MaterialButton btnOption;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout vBlockListingIcon;

  private DravaVikBinding(@NonNull RelativeLayout rootView, @NonNull BlurView blurView,
      @NonNull MaterialButton btnInsertBlockList, @NonNull MaterialButton btnInsertBlockQuote,
      @NonNull MaterialButton btnInsertExternalLink, @NonNull MaterialButton btnInsertImage,
      @NonNull MaterialButton btnInsertSeparator, @NonNull MaterialButton btnOption,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout vBlockListingIcon) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.btnInsertBlockList = btnInsertBlockList;
    this.btnInsertBlockQuote = btnInsertBlockQuote;
    this.btnInsertExternalLink = btnInsertExternalLink;
    this.btnInsertImage = btnInsertImage;
    this.btnInsertSeparator = btnInsertSeparator;
    this.btnOption = btnOption;
    this.recyclerView = recyclerView;
    this.vBlockListingIcon = vBlockListingIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DravaVikBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout referenced here is fragment_article_composer, so any edit to that XML must keep
    // every id that bind looks up.
    View root = inflater.inflate(R.layout.fragment_article_composer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DravaVikBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // The labeled block gives all nine checks a single exit, and each break jumps past the return
    // to the code that builds the error. Adding a view therefore needs a lookup with its own id
    // assignment, plus a constructor argument in the matching position.
    missingId: {
      id = R.id.blurView;
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.btnInsertBlockList;
      MaterialButton btnInsertBlockList = ViewBindings.findChildViewById(rootView, id);
      if (btnInsertBlockList == null) {
        break missingId;
      }

      id = R.id.btnInsertBlockQuote;
      MaterialButton btnInsertBlockQuote = ViewBindings.findChildViewById(rootView, id);
      if (btnInsertBlockQuote == null) {
        break missingId;
      }

      id = R.id.btnInsertExternalLink;
      MaterialButton btnInsertExternalLink = ViewBindings.findChildViewById(rootView, id);
      if (btnInsertExternalLink == null) {
        break missingId;
      }

      id = R.id.btnInsertImage;
      MaterialButton btnInsertImage = ViewBindings.findChildViewById(rootView, id);
      if (btnInsertImage == null) {
        break missingId;
      }

      id = R.id.btnInsertSeparator;
      MaterialButton btnInsertSeparator = ViewBindings.findChildViewById(rootView, id);
      if (btnInsertSeparator == null) {
        break missingId;
      }

      id = R.id.btnOption;
      MaterialButton btnOption = ViewBindings.findChildViewById(rootView, id);
      if (btnOption == null) {
        break missingId;
      }

      // Lookups are scoped to rootView, so the same recyclerView id name used in another layout
      // does not interfere here.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.vBlockListingIcon;
      LinearLayout vBlockListingIcon = ViewBindings.findChildViewById(rootView, id);
      if (vBlockListingIcon == null) {
        break missingId;
      }

      return new DravaVikBinding((RelativeLayout) rootView, blurView, btnInsertBlockList,
          btnInsertBlockQuote, btnInsertExternalLink, btnInsertImage, btnInsertSeparator, btnOption,
          recyclerView, vBlockListingIcon);
    }
    // Suppose btnInsertImage is absent. The first four lookups succeed, id holds
    // R.id.btnInsertImage, and the message uses that id's name in the package:type/entry form
    // returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
