/*
 * Builds a holder for the in-app guidance dialog layout, exposing its replay button, content
 * container, circle view and content stub. bind looks up those four children below the root in
 * order and throws a NullPointerException naming the first absent id; inflate creates the tree
 * first. getRoot returns the root, which is also exposed as vRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for view_in_app_guidance_dialog: the circle, and the content with its stub and replay
 * button, under a ConstraintLayout root.
 */
public final class InAppGuidanceDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAnimation;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final View vCircle;

  /**
   * The same instance as rootView, set in the constructor rather than found by id, since child
   * lookups never return the root.
   */
  @NonNull
  public final ConstraintLayout vRoot;

  /**
   * Holds the stub object itself. Inflating the stub removes it from the tree, and this field
   * keeps pointing at the stub rather than at the inflated content.
   */
  @NonNull
  public final ViewStub vStubContent;

  private InAppGuidanceDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAnimation, @NonNull LinearLayout content, @NonNull View vCircle,
      @NonNull ViewStub vStubContent) {
    this.rootView = rootView;
    this.btnAnimation = btnAnimation;
    this.content = content;
    this.vCircle = vCircle;
    this.vRoot = rootView;
    this.vStubContent = vStubContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InAppGuidanceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_in_app_guidance_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InAppGuidanceDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnAnimation;
      MaterialButton btnAnimation = ViewBindings.findChildViewById(rootView, id);
      if (btnAnimation == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.vCircle;
      View vCircle = ViewBindings.findChildViewById(rootView, id);
      if (vCircle == null) {
        break missingId;
      }

      // The stub is found only while it is still in the tree. bind must therefore run before the
      // stub is inflated, or it throws here.
      id = R.id.vStubContent;
      ViewStub vStubContent = ViewBindings.findChildViewById(rootView, id);
      if (vStubContent == null) {
        break missingId;
      }

      return new InAppGuidanceDialogBinding((ConstraintLayout) rootView, btnAnimation, content,
          vCircle, vStubContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
