/*
 * Binds the view_create_question_header layout, a ConstraintLayout root holding the question title
 * editor, date, display name and location texts, a terms text view, a text-length-limit label, a
 * divider line and a profile photo. inflate inflates the layout and passes the root to bind, which
 * resolves all eight children by id and builds the binding. If any child is absent, bind throws a
 * NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.article.view.normal.NormalSpannableTextView;
import com.meltatra.longtunman.view.PrintableEditText;
import com.meltatra.longtunman.view.page.ProfilePhoto;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CreateQuestionHeaderBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Several fields are renamed from their layout ids: questionTitleEdit comes from
   * edtQuestionTitle, dateText from tvDate, displayNameText from tvDisplayName,
   * textLengthLimitText from tvTextLengthLimit, and profilePhoto from vProfilePhoto.
   */
  public final PrintableEditText questionTitleEdit;

  public final TextView dateText;

  public final TextView displayNameText;

  public final TextView tvLocation;

  public final NormalSpannableTextView tvQuestionTerms;

  public final TextView textLengthLimitText;

  public final View vLine;

  public final ProfilePhoto profilePhoto;

  private CreateQuestionHeaderBinding(ConstraintLayout rootView,
      PrintableEditText edtQuestionTitle, TextView tvDate,
      TextView tvDisplayName, TextView tvLocation,
      NormalSpannableTextView tvQuestionTerms, TextView tvTextLengthLimit,
      View vLine, ProfilePhoto vProfilePhoto) {
    this.rootView = rootView;
    this.questionTitleEdit = edtQuestionTitle;
    this.dateText = tvDate;
    this.displayNameText = tvDisplayName;
    this.tvLocation = tvLocation;
    this.tvQuestionTerms = tvQuestionTerms;
    this.textLengthLimitText = tvTextLengthLimit;
    this.vLine = vLine;
    this.profilePhoto = vProfilePhoto;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CreateQuestionHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout params; the explicit addView performs the attach and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_create_question_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CreateQuestionHeaderBinding bind(View rootView) {
    int id;
    // Lookups run in declaration order and each one writes id first. A layout lacking both
    // tvLocation and vLine therefore reports tvLocation, because the block is left at the first
    // null.
    missingId: {
      id = R.id.edtQuestionTitle;
      PrintableEditText edtQuestionTitle =
          (PrintableEditText) ViewBindings.findChildViewById(rootView, id);
      if (edtQuestionTitle == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDisplayName;
      TextView tvDisplayName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayName == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvQuestionTerms;
      NormalSpannableTextView tvQuestionTerms =
          (NormalSpannableTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTerms == null) {
        break missingId;
      }

      id = R.id.tvTextLengthLimit;
      TextView tvTextLengthLimit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTextLengthLimit == null) {
        break missingId;
      }

      // vLine is kept as a plain View with no cast, so any view type with this id is accepted.
      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vProfilePhoto;
      ProfilePhoto vProfilePhoto = (ProfilePhoto) ViewBindings.findChildViewById(rootView, id);
      if (vProfilePhoto == null) {
        break missingId;
      }

      // The root cast runs only after all eight children were found; a non-ConstraintLayout root
      // throws ClassCastException here.
      return new CreateQuestionHeaderBinding((ConstraintLayout) rootView, edtQuestionTitle, tvDate,
          tvDisplayName, tvLocation, tvQuestionTerms, tvTextLengthLimit, vLine, vProfilePhoto);
    }
    // Converts the id left by the failing step into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
