/*
 * Binds the category selection screen, whose root must be a LinearLayoutCompat holding a search
 * field and a list. inflate builds fragment_composer_select_category and passes it to bind. bind
 * resolves edtSearch, then recyclerView, and throws NullPointerException naming whichever is first
 * absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.view.PrintableEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ComposerSelectCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat root;

  @NonNull
  public final PrintableEditText edtSearch;

  @NonNull
  public final RecyclerView recyclerView;

  private ComposerSelectCategoryBinding(@NonNull LinearLayoutCompat root,
      @NonNull PrintableEditText edtSearch, @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.edtSearch = edtSearch;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  @NonNull
  public static ComposerSelectCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the return value as the inflated root even when a parent is given, which the
    // cast in bind relies on; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_composer_select_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComposerSelectCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If edtSearch is missing, recyclerView is never searched and the message names edtSearch.
      id = R.id.edtSearch;
      PrintableEditText edtSearch = (PrintableEditText) ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only after both lookups returned non-null, so the constructor's non-null
      // annotations hold for every instance.
      return new ComposerSelectCategoryBinding((LinearLayoutCompat) rootView, edtSearch,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
