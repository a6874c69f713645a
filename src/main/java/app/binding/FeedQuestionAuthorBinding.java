/*
 * Binds the view_feed_question_author layout, a ConstraintLayout root, to nine required
 * descendants plus the root itself under a second field. inflate creates the tree, optionally adds
 * it to parent, and hands it to bind. bind looks the children up in a fixed order, aliases the
 * root partway through, and throws with the resource name of the first id it cannot find. Most
 * field names drop the tv prefix of their ids, so constructor argument order fixes which view each
 * field holds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.view.page.ProfilePhoto;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FeedQuestionAuthorBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Holds btnOptions as an ImageButton, while btnSubscribe holds a MaterialButton. Each cast in
   * bind requires that exact kind.
   */
  public final ImageButton btnOptions;

  public final MaterialButton btnSubscribe;

  /**
   * Holds tvCategory. dot, location and time likewise hold tvDot, tvLocation and tvTime.
   */
  public final TextView category;

  public final TextView dot;

  public final TextView location;

  public final TextView time;

  /**
   * Holds vCreatorName, passed in as creatorName. vCreatorPhoto below holds the ProfilePhoto under
   * vCreatorPhoto.
   */
  public final TextView vCreatorName;

  public final ProfilePhoto vCreatorPhoto;

  /**
   * Same object as rootView, assigned from the cast root rather than from a lookup under this
   * name.
   */
  public final ConstraintLayout vFeedQuestionAuthor;

  /**
   * Holds vNameAndDesc, the last child checked in bind.
   */
  public final LinearLayout nameAndDesc;

  private FeedQuestionAuthorBinding(ConstraintLayout rootView,
      ImageButton optionsButton, MaterialButton subscribeButton,
      TextView category, TextView dot, TextView location,
      TextView time, TextView creatorName, ProfilePhoto creatorPhoto,
      ConstraintLayout contentLayout, LinearLayout nameAndDesc) {
    this.rootView = rootView;
    this.btnOptions = optionsButton;
    this.btnSubscribe = subscribeButton;
    this.category = category;
    this.dot = dot;
    this.location = location;
    this.time = time;
    this.vCreatorName = creatorName;
    this.vCreatorPhoto = creatorPhoto;
    this.vFeedQuestionAuthor = contentLayout;
    this.nameAndDesc = nameAndDesc;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FeedQuestionAuthorBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout params while attach stays false. It must be non-null when
    // attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.view_feed_question_author, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order below, so when several ids are absent the error names only the first,
   * beginning with btnOptions.
   */
  public static FeedQuestionAuthorBinding bind(View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      ImageButton optionsButton = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.btnOptions);
      if (optionsButton == null) {
        id = R.id.btnOptions;
        break missingId;
      }

      MaterialButton subscribeButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btnSubscribe);
      if (subscribeButton == null) {
        id = R.id.btnSubscribe;
        break missingId;
      }

      TextView category = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvCategory);
      if (category == null) {
        id = R.id.tvCategory;
        break missingId;
      }

      TextView dot = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvDot);
      if (dot == null) {
        id = R.id.tvDot;
        break missingId;
      }

      TextView location = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvLocation);
      if (location == null) {
        id = R.id.tvLocation;
        break missingId;
      }

      TextView time = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTime);
      if (time == null) {
        id = R.id.tvTime;
        break missingId;
      }

      TextView creatorName = (TextView) ViewBindings.findChildViewById(rootView, R.id.vCreatorName);
      if (creatorName == null) {
        id = R.id.vCreatorName;
        break missingId;
      }

      ProfilePhoto creatorPhoto = (ProfilePhoto) ViewBindings.findChildViewById(rootView, R.id.vCreatorPhoto);
      if (creatorPhoto == null) {
        id = R.id.vCreatorPhoto;
        break missingId;
      }

      // Unlike the checks around it, this step cannot miss because it casts the root. A
      // non-ConstraintLayout root throws a ClassCastException here only after the first eight
      // lookups have succeeded.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      LinearLayout nameAndDesc = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.vNameAndDesc);
      if (nameAndDesc == null) {
        id = R.id.vNameAndDesc;
        break missingId;
      }

      // rootView is cast again and passed as both rootView and contentLayout.
      return new FeedQuestionAuthorBinding((ConstraintLayout) rootView, optionsButton,
          subscribeButton, category, dot, location, time, creatorName, creatorPhoto, contentLayout,
          nameAndDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
