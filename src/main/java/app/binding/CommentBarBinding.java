/*
 * Binds the view_article_comment_bar layout to typed fields. It holds a comment input field, send
 * and insert-image buttons, two profile views, an anonymous marker, a mode label with a close icon
 * and an attached-photo view. inflate creates the layout and passes its root to bind. bind casts
 * the root to LinearLayout, then resolves thirteen children by ID in a fixed order and throws on
 * the first one missing. Two fields are named differently from their constructor parameters:
 * articleCommentBar holds the root itself, and btnInsertImageComment holds the button found by
 * that ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branotix.libcommonui.ui.BditRoundedCornerView;
import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.photo.view.PhotoWithCloseButtonView;
import com.meltatra.longtunman.feature.commentBar.view.CommentBarEditText;
import com.meltatra.longtunman.feature.commentBar.view.IdentityCacheView;

public final class CommentBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnInsertImageComment;

  @NonNull
  public final MaterialButton btnSendComment;

  @NonNull
  public final LinearLayout articleCommentBar;

  @NonNull
  public final LinearLayout commentModeView;

  @NonNull
  public final CommentBarEditText edtComment;

  @NonNull
  public final IdentityCacheView imgProfileComment;

  @NonNull
  public final IdentityCacheView imgProfileOnEditComment;

  @NonNull
  public final ImageView imvClose;

  @NonNull
  public final BditRoundedCornerView ivAnonymous;

  @NonNull
  public final LinearLayout layoutExampleImage;

  @NonNull
  public final TextView tvAnonymous;

  @NonNull
  public final TextView txtMode;

  @NonNull
  public final ConstraintLayout vCommentLayout;

  @NonNull
  public final PhotoWithCloseButtonView viewAttachedPhoto;

  /**
   * Two parameter names differ from their fields: btnInsertImage fills btnInsertImageComment and
   * commentLayout fills articleCommentBar. The argument order in bind must match this list,
   * because several parameters share a type and a swap would still compile.
   */
  private CommentBarBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnInsertImage, @NonNull MaterialButton btnSendComment,
      @NonNull LinearLayout commentLayout, @NonNull LinearLayout commentModeView,
      @NonNull CommentBarEditText edtComment, @NonNull IdentityCacheView imgProfileComment,
      @NonNull IdentityCacheView imgProfileOnEditComment, @NonNull ImageView imvClose,
      @NonNull BditRoundedCornerView ivAnonymous, @NonNull LinearLayout layoutExampleImage,
      @NonNull TextView tvAnonymous, @NonNull TextView txtMode,
      @NonNull ConstraintLayout vCommentLayout,
      @NonNull PhotoWithCloseButtonView viewAttachedPhoto) {
    this.rootView = rootView;
    this.btnInsertImageComment = btnInsertImage;
    this.btnSendComment = btnSendComment;
    this.articleCommentBar = commentLayout;
    this.commentModeView = commentModeView;
    this.edtComment = edtComment;
    this.imgProfileComment = imgProfileComment;
    this.imgProfileOnEditComment = imgProfileOnEditComment;
    this.imvClose = imvClose;
    this.ivAnonymous = ivAnonymous;
    this.layoutExampleImage = layoutExampleImage;
    this.tvAnonymous = tvAnonymous;
    this.txtMode = txtMode;
    this.vCommentLayout = vCommentLayout;
    this.viewAttachedPhoto = viewAttachedPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the bar's own root; the parent only supplies
    // layout parameters, and addView attaches the root when requested.
    View root = inflater.inflate(R.layout.view_article_comment_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentBarBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its ID in id; any break leaves id on the failed lookup and skips
    // all later ones, so only the first missing view is reported.
    missingId: {
      // Casting the root throws ClassCastException if the layout root is not a LinearLayout; this
      // cast happens before any child is looked up.
      LinearLayout commentLayout = (LinearLayout) rootView;

      id = R.id.btnInsertImageComment;
      MaterialButton btnInsertImage = ViewBindings.findChildViewById(rootView, id);
      if (btnInsertImage == null) {
        break missingId;
      }

      id = R.id.btnSendComment;
      MaterialButton btnSendComment = ViewBindings.findChildViewById(rootView, id);
      if (btnSendComment == null) {
        break missingId;
      }

      id = R.id.commentModeView;
      LinearLayout commentModeView = ViewBindings.findChildViewById(rootView, id);
      if (commentModeView == null) {
        break missingId;
      }

      id = R.id.edtComment;
      CommentBarEditText edtComment = ViewBindings.findChildViewById(rootView, id);
      if (edtComment == null) {
        break missingId;
      }

      id = R.id.imgProfileComment;
      // The two IdentityCacheView children are resolved separately, one per ID, into
      // imgProfileComment and imgProfileOnEditComment.
      IdentityCacheView imgProfileComment = ViewBindings.findChildViewById(rootView, id);
      if (imgProfileComment == null) {
        break missingId;
      }

      id = R.id.imgProfileOnEditComment;
      IdentityCacheView imgProfileOnEditComment = ViewBindings.findChildViewById(rootView, id);
      if (imgProfileOnEditComment == null) {
        break missingId;
      }

      id = R.id.imvClose;
      ImageView imvClose = ViewBindings.findChildViewById(rootView, id);
      if (imvClose == null) {
        break missingId;
      }

      id = R.id.ivAnonymous;
      BditRoundedCornerView ivAnonymous = ViewBindings.findChildViewById(rootView, id);
      if (ivAnonymous == null) {
        break missingId;
      }

      id = R.id.layoutExampleImage;
      LinearLayout layoutExampleImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutExampleImage == null) {
        break missingId;
      }

      id = R.id.tvAnonymous;
      TextView tvAnonymous = ViewBindings.findChildViewById(rootView, id);
      if (tvAnonymous == null) {
        break missingId;
      }

      id = R.id.txtMode;
      TextView txtMode = ViewBindings.findChildViewById(rootView, id);
      if (txtMode == null) {
        break missingId;
      }

      id = R.id.vCommentLayout;
      ConstraintLayout vCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (vCommentLayout == null) {
        break missingId;
      }

      id = R.id.viewAttachedPhoto;
      PhotoWithCloseButtonView viewAttachedPhoto = ViewBindings.findChildViewById(rootView, id);
      if (viewAttachedPhoto == null) {
        break missingId;
      }

      // rootView and commentLayout are the same object here, passed once as the private root and
      // once for articleCommentBar.
      return new CommentBarBinding((LinearLayout) rootView, btnInsertImage, btnSendComment,
          commentLayout, commentModeView, edtComment, imgProfileComment, imgProfileOnEditComment,
          imvClose, ivAnonymous, layoutExampleImage, tvAnonymous, txtMode, vCommentLayout,
          viewAttachedPhoto);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
