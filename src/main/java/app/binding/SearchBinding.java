/*
 * Binds a search bar layout with a clear button and a custom edit text under a RelativeLayout
 * root. inflate creates the tree from view_search and hands it to bind, which checks btnClear then
 * edtSearch and throws naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.view.PrintableEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnClear;

  @NonNull
  public final PrintableEditText edtSearch;

  private SearchBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton btnClear,
      @NonNull PrintableEditText edtSearch) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.edtSearch = edtSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Detached inflation so the method returns the search root; attachToParent true adds it below
    // and then requires a non-null parent.
    View root = inflater.inflate(R.layout.view_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      MaterialButton btnClear = ViewBindings.findChildViewById(rootView, R.id.btnClear);
      if (btnClear == null) {
        id = R.id.btnClear;
        break missingId;
      }

      // The result is cast to PrintableEditText on assignment; a plain EditText under this id
      // throws ClassCastException rather than the missing-view error.
      PrintableEditText edtSearch = ViewBindings.findChildViewById(rootView, R.id.edtSearch);
      if (edtSearch == null) {
        id = R.id.edtSearch;
        break missingId;
      }

      return new SearchBinding((RelativeLayout) rootView, btnClear, edtSearch);
    }
    // Reached only by break, with id holding whichever of the two lookups failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
