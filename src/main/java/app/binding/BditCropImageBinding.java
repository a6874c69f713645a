/*
 * Binds the activity_bdit_crop_image layout: a LinearLayoutCompat root that holds an included
 * toolbar and a CropImageView. The included toolbar is fetched as a plain View and wrapped by
 * ToolbarBinding.bind, so its own children are resolved there before the crop view is checked. The
 * one-argument inflate passes no parent and never attaches, for screens that set the root as their
 * whole content.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.canhub.cropper.CropImageView;
import com.meltatra.longtunman.R;

public final class BditCropImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CropImageView cropImageView;

  /**
   * A nested binding for the included toolbar layout rather than a view, reached through
   * ToolbarBinding's own fields.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private BditCropImageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ToolbarBinding toolbar, @NonNull CropImageView cropImageView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.cropImageView = cropImageView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BditCropImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the null parent is never touched
    // by the addView branch.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BditCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bdit_crop_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BditCropImageBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so breaking out leaves the missing view's id for the error.
    int id;
    missingId: {
      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // Any exception from ToolbarBinding.bind propagates from here, before vContainer is looked
      // up.
      ToolbarBinding binding_includeToolbar = ToolbarBinding.bind(includeToolbar);

      id = R.id.vContainer;
      // The crop view is stored under id vContainer, a name that differs from the field
      // cropImageView.
      CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      return new BditCropImageBinding((LinearLayoutCompat) rootView, binding_includeToolbar,
          cropImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
