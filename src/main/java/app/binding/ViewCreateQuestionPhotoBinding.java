/*
 * Binds a ConstraintLayout that holds one photo view with a close button. The root is exposed both
 * as getRoot() and as the container field. Only the photo child, id vPhoto, is looked up and
 * required.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.photo.view.PhotoWithCloseButtonView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewCreateQuestionPhotoBinding implements ViewBinding {
  /**
   * Same object as the root; bind fills it by casting rootView, not by looking up an id.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final PhotoWithCloseButtonView photo;

  @NonNull
  private final ConstraintLayout rootView;

  private ViewCreateQuestionPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull PhotoWithCloseButtonView photo) {
    this.rootView = rootView;
    this.container = container;
    this.photo = photo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCreateQuestionPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent gives only layout params; a true attachToParent then adds the
    // root manually and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_create_question_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCreateQuestionPhotoBinding bind(@NonNull View rootView) {
    // The cast happens before the lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException even if vPhoto exists.
    ConstraintLayout container = (ConstraintLayout) rootView;

    int id = R.id.vPhoto;
    PhotoWithCloseButtonView photo = ViewBindings.findChildViewById(rootView, id);
    if (photo == null) {
      // Thrown only when no descendant has id vPhoto.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new ViewCreateQuestionPhotoBinding((ConstraintLayout) rootView, container, photo);
  }
}
