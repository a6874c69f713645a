/*
 * Gives typed access to the header of the question detail screen. It holds vote, share and
 * subscribe buttons, an action ConstraintLayout, a Guideline, a photos list, a profile photo, an
 * expandable description, and text views for name, location and date with category. inflate loads
 * the layout and passes its root to bind, which checks all twelve children in a fixed order and
 * builds the binding only when every one is present. When one is missing, the labeled break skips
 * construction and the exception names that child's resource, so the lookup order decides which
 * absence is reported.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.article.view.normal.ExpandableTextView;
import com.meltatra.longtunman.feature.question.questionDetail.view.QuestionDetailPhotosListView;
import com.meltatra.longtunman.view.page.ProfilePhoto;

public final class QuestionDetailHeaderBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialButton btnDownVote;

  public final MaterialButton btnShare;

  public final MaterialButton btnSubscribe;

  public final MaterialButton btnUpVote;

  public final ConstraintLayout actionLayout;

  /**
   * The Guideline is a non-drawing layout helper, but it is still looked up and required like the
   * visible children.
   */
  public final Guideline guideline;

  public final QuestionDetailPhotosListView photosList;

  public final ProfilePhoto profilePhoto;

  public final TextView tvDateAndCategory;

  public final ExpandableTextView tvDescription;

  public final TextView tvDisplayName;

  public final TextView tvLocation;

  /**
   * The constructor takes actionLayout, photosList and profilePhoto last, after the text views,
   * matching the lookup order in bind rather than the field order.
   */
  private QuestionDetailHeaderBinding(ConstraintLayout rootView, MaterialButton btnDownVote,
      MaterialButton btnShare, MaterialButton btnSubscribe, MaterialButton btnUpVote,
      Guideline guideline, TextView tvDateAndCategory, ExpandableTextView tvDescription,
      TextView tvDisplayName, TextView tvLocation, ConstraintLayout actionLayout,
      QuestionDetailPhotosListView photosList, ProfilePhoto profilePhoto) {
    this.rootView = rootView;
    this.btnDownVote = btnDownVote;
    this.btnShare = btnShare;
    this.btnSubscribe = btnSubscribe;
    this.btnUpVote = btnUpVote;
    this.actionLayout = actionLayout;
    this.guideline = guideline;
    this.photosList = photosList;
    this.profilePhoto = profilePhoto;
    this.tvDateAndCategory = tvDateAndCategory;
    this.tvDescription = tvDescription;
    this.tvDisplayName = tvDisplayName;
    this.tvLocation = tvLocation;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static QuestionDetailHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated detached even when attachToParent is true, so that parent supplies
    // layout params. A null parent is allowed only with attachToParent false.
    View root = inflater.inflate(R.layout.view_question_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static QuestionDetailHeaderBinding bind(View rootView) {
    int id;
    // Each step overwrites id before its lookup, so if a lookup returns null, id still holds that
    // value when control leaves the block. For example, if every view up to tvLocation exists but
    // vActionLayout does not, the message names vActionLayout's resource.
    missingId: {
      id = R.id.btnDownVote;
      MaterialButton btnDownVote = ViewBindings.findChildViewById(rootView, id);
      if (btnDownVote == null) {
        break missingId;
      }

      id = R.id.btnShare;
      MaterialButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btnSubscribe;
      MaterialButton btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.btnUpVote;
      MaterialButton btnUpVote = ViewBindings.findChildViewById(rootView, id);
      if (btnUpVote == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.tvDateAndCategory;
      TextView tvDateAndCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvDateAndCategory == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      ExpandableTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDisplayName;
      TextView tvDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayName == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.vActionLayout;
      ConstraintLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.vPhotosList;
      QuestionDetailPhotosListView photosList = ViewBindings.findChildViewById(rootView, id);
      if (photosList == null) {
        break missingId;
      }

      id = R.id.vProfilePhoto;
      ProfilePhoto profilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (profilePhoto == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view; the cast needs the layout root to be a
      // ConstraintLayout.
      return new QuestionDetailHeaderBinding((ConstraintLayout) rootView, btnDownVote, btnShare,
          btnSubscribe, btnUpVote, guideline, tvDateAndCategory, tvDescription, tvDisplayName,
          tvLocation, actionLayout, photosList, profilePhoto);
    }
    // getResourceName gives the full package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
