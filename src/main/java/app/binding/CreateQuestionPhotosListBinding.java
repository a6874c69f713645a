/*
 * Binds the view_create_question_photos_list layout to typed fields: a ConstraintLayout holding a
 * Barrier, an insert-image button, a plain View and a RecyclerView. inflate creates the layout and
 * forwards its root to bind. bind resolves the four children by ID in declaration order and throws
 * a NullPointerException naming the first ID not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;

public final class CreateQuestionPhotosListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier positions itself at the edge of the views it references and is not
   * drawn.
   */
  @NonNull
  public final Barrier bPhotoContent;

  @NonNull
  public final MaterialButton btnInsertImage;

  /**
   * Typed as plain View, so any view class under this ID in the layout is accepted.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final RecyclerView vRecyclerView;

  private CreateQuestionPhotosListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier bPhotoContent, @NonNull MaterialButton btnInsertImage, @NonNull View vLine,
      @NonNull RecyclerView vRecyclerView) {
    this.rootView = rootView;
    this.bPhotoContent = bPhotoContent;
    this.btnInsertImage = btnInsertImage;
    this.vLine = vLine;
    this.vRecyclerView = vRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateQuestionPhotosListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the ConstraintLayout root; addView below
    // attaches it when requested.
    View root = inflater.inflate(R.layout.view_create_question_photos_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateQuestionPhotosListBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block jumps to the throw with id still set to the child that was not
    // found.
    missingId: {
      id = R.id.bPhotoContent;
      Barrier bPhotoContent = ViewBindings.findChildViewById(rootView, id);
      if (bPhotoContent == null) {
        break missingId;
      }

      id = R.id.btnInsertImage;
      MaterialButton btnInsertImage = ViewBindings.findChildViewById(rootView, id);
      if (btnInsertImage == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vRecyclerView;
      RecyclerView vRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (vRecyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new CreateQuestionPhotosListBinding((ConstraintLayout) rootView, bPhotoContent,
          btnInsertImage, vLine, vRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
