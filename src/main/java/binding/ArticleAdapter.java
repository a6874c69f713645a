/*
 * Builds the community create screen's typed view holder. inflate creates the layout and passes
 * its root to bind. bind looks up each required child by id and either returns a holder with all
 * of them or throws. The included toolbar is wrapped in its own binding before the holder is made.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding.ToolbarBinding;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.form.view.FormTextField;

/**
 * Binding for activity_community_create, the community create screen (CommunityCreateActivity):
 * the toolbar from an included layout, the photo preview, the edit-photo button, the name field
 * and the create button.
 */
public final class ArticleAdapter implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding layoutToolbar;

  @NonNull
  public final FrameLayout layoutPhotoPreview;

  @NonNull
  public final ImageView ivPhotoPreview;

  @NonNull
  public final Button btnEditProfilePhoto;

  @NonNull
  public final FormTextField formName;

  @NonNull
  public final Button btnCreate;

  private ArticleAdapter(@NonNull LinearLayout rootView, @NonNull ToolbarBinding layoutToolbar,
      @NonNull FrameLayout layoutPhotoPreview, @NonNull ImageView ivPhotoPreview,
      @NonNull Button btnEditProfilePhoto, @NonNull FormTextField formName, @NonNull Button btnCreate) {
    this.rootView = rootView;
    this.layoutToolbar = layoutToolbar;
    this.layoutPhotoPreview = layoutPhotoPreview;
    this.ivPhotoPreview = ivPhotoPreview;
    this.btnEditProfilePhoto = btnEditProfilePhoto;
    this.formName = formName;
    this.btnCreate = btnCreate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleAdapter inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form: the layout is inflated with no parent and never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleAdapter inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflated unattached and then added by hand, so attachToParent true with a null parent
    // throws from addView.
    View root = inflater.inflate(R.layout.activity_community_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleAdapter bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when a lookup fails it still holds the id of the
    // view that was missing.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below. Only the path where
    // all six children are found reaches the return.
    missingId: {
      id = R.id.layoutToolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // The toolbar comes from an included layout, so its root is wrapped in ToolbarBinding rather
      // than stored as a plain view.
      ToolbarBinding binding_layoutToolbar = ToolbarBinding.bind(layoutToolbar);

      id = R.id.layoutPhotoPreview;
      FrameLayout layoutPhotoPreview = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhotoPreview == null) {
        break missingId;
      }

      id = R.id.ivPhotoPreview;
      ImageView ivPhotoPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoPreview == null) {
        break missingId;
      }

      id = R.id.btnEditProfilePhoto;
      Button btnEditProfilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnEditProfilePhoto == null) {
        break missingId;
      }

      id = R.id.formName;
      FormTextField formName = ViewBindings.findChildViewById(rootView, id);
      if (formName == null) {
        break missingId;
      }

      id = R.id.btnCreate;
      Button btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      return new ArticleAdapter((LinearLayout) rootView, binding_layoutToolbar, layoutPhotoPreview,
          ivPhotoPreview, btnEditProfilePhoto, formName, btnCreate);
    }
    // Resolves the failing id to its resource name for the error message. The failure surfaces
    // from bind as a NullPointerException rather than as a null result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
