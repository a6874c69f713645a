/*
 * Gives typed access to the child views of the view_article_question layout, so callers do not
 * repeat lookups. inflate builds the layout without attaching it, adds it to the parent only when
 * asked, and passes the root to bind. bind looks up each required child by id and returns a
 * complete binding, or throws naming the first id it could not find. The root must be a
 * ConstraintLayout, and it is exposed both through getRoot and as vContainer.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branotix.libcommonui.ui.BditRoundedCornerView;
import com.meltatra.longtunman.R;

public final class ArticleQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvQuestionDelete;

  @NonNull
  public final ConstraintLayout vContainer;

  @NonNull
  public final BditRoundedCornerView vQuestionLine;

  @NonNull
  public final View viewDisable;

  /**
   * Only bind calls this, after every view has been found, so each field is set and non-null.
   */
  private ArticleQuestionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvQuestion,
      @NonNull TextView tvQuestionDelete, @NonNull ConstraintLayout container,
      @NonNull BditRoundedCornerView vQuestionLine, @NonNull View viewDisable) {
    this.rootView = rootView;
    this.tvQuestion = tvQuestion;
    this.tvQuestionDelete = tvQuestionDelete;
    this.vContainer = container;
    this.vQuestionLine = vQuestionLine;
    this.viewDisable = viewDisable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, so the root is added by hand below
    // only on request. Because addView is called on parent, a caller passing true must supply a
    // parent.
    View root = inflater.inflate(R.layout.view_article_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleQuestionBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tvQuestionDelete;
      TextView tvQuestionDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionDelete == null) {
        break missingId;
      }

      // The root itself serves as the container, so vContainer and getRoot return the same object.
      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.vQuestionLine;
      BditRoundedCornerView vQuestionLine = ViewBindings.findChildViewById(rootView, id);
      if (vQuestionLine == null) {
        break missingId;
      }

      id = R.id.viewDisable;
      View viewDisable = ViewBindings.findChildViewById(rootView, id);
      if (viewDisable == null) {
        break missingId;
      }

      return new ArticleQuestionBinding((ConstraintLayout) rootView, tvQuestion, tvQuestionDelete,
          container, vQuestionLine, viewDisable);
    }
    // id still holds the last id tried, which is the missing one. For example, if tvQuestion is
    // found but tvQuestionDelete is not, the message names the resource for tvQuestionDelete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
