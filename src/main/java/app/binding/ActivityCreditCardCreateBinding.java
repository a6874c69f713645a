/*
 * Wraps the credit-card-create activity layout. inflate turns R.layout.activity_credit_card_create
 * into a view tree, bind looks up each required child by id, and the private constructor stores
 * them in final fields so callers reach views without repeated lookups. The two included layouts,
 * loading and toolbar, are exposed as their own ProgressBarBinding and ToolbarBinding rather than
 * as raw views. Any missing child makes bind throw before an instance exists, so a returned
 * binding has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCreditCardCreateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ProgressBarBinding layoutLoading;

  @NonNull
  public final LinearLayout layoutSubmit;

  /**
   * Bound from R.id.layoutToolbar, while submitButton is bound from R.id.btnSubmit. The field
   * names differ from the layout ids, so search by id when renaming.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  private ActivityCreditCardCreateBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnSubmit, @NonNull FrameLayout fragmentContainer,
      @NonNull ProgressBarBinding layoutLoading, @NonNull LinearLayout layoutSubmit,
      @NonNull ToolbarBinding layoutToolbar) {
    this.rootView = rootView;
    this.submitButton = btnSubmit;
    this.fragmentContainer = fragmentContainer;
    this.layoutLoading = layoutLoading;
    this.layoutSubmit = layoutSubmit;
    this.toolbarLayout = layoutToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreditCardCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreditCardCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so the parent only supplies layout
    // params. Attachment happens in the next step, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_credit_card_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreditCardCreateBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.layoutLoading;
      View layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }
      ProgressBarBinding binding_layoutLoading = ProgressBarBinding.bind(layoutLoading);

      id = R.id.layout_submit;
      LinearLayout layoutSubmit = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubmit == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_layoutToolbar = ToolbarBinding.bind(layoutToolbar);

      // The cast assumes the layout's root is a RelativeLayout; a different root type throws
      // ClassCastException here.
      return new ActivityCreditCardCreateBinding((RelativeLayout) rootView, btnSubmit,
          fragmentContainer, binding_layoutLoading, layoutSubmit, binding_layoutToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
