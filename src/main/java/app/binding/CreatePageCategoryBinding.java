/*
 * Finds the progress include and the recycler view under the LinearLayout root and bundles them
 * with the root. inflate adds the view to the parent only on request, then binds it. The progress
 * include is wrapped in a ProgressBarBinding as soon as it is found, before the list is looked up.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.meltatra.longtunman.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds fragment_create_page_category: the category list and the included progress bar.
 */
public final class CreatePageCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding of the included progress layout, not a view.
   */
  @NonNull
  public final ProgressBarBinding progress;

  @NonNull
  public final RecyclerView recyclerView;

  private CreatePageCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBarBinding progress, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.progress = progress;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatePageCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_create_page_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatePageCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progress;
      // Looked up as a plain View, because the include's contents are left to ProgressBarBinding.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // The include is bound before recyclerView is checked. If the list is missing, the
      // ProgressBarBinding built here is dropped and the error names recyclerView.
      ProgressBarBinding binding_progress = ProgressBarBinding.bind(progress);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new CreatePageCategoryBinding((LinearLayout) rootView, binding_progress, recyclerView);
    }
    // id is the lookup that broke out: progress first, then recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
