/*
 * Binds the activity_edit_page_web layout into typed fields: a text field and a nested
 * ToolbarBinding for the included toolbar. Either inflate overload builds the tree and passes its
 * root to bind. bind looks up each required child in turn and either returns the wrapper or throws
 * a NullPointerException naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.view.PrintableEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EditPageWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final PrintableEditText webEdit;

  private EditPageWebBinding(@NonNull RelativeLayout rootView,
      @NonNull PrintableEditText webEdit, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.webEdit = webEdit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditPageWebBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no LayoutParams are built from the root's layout attributes during
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditPageWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_page_web, parent, false);
    // Inflation above never attaches; this step attaches only on request, and parent must then be
    // non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditPageWebBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.edtWeb;
      PrintableEditText webEdit = ViewBindings.findChildViewById(rootView, id);
      if (webEdit == null) {
        break missingId;
      }

      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // The included view is the root handed to ToolbarBinding, so the nested binding is built
      // from that subtree.
      ToolbarBinding toolbar = ToolbarBinding.bind(includeToolbar);

      return new EditPageWebBinding((RelativeLayout) rootView, webEdit, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
