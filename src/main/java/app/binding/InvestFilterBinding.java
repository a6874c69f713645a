package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;

/**
 * Binds the invest filter layout, whose root is a LinearLayoutCompat holding a done button and a
 * RecyclerView. inflate creates the tree and defers to bind. bind looks up btnDone and then
 * rvContainer, and throws naming the first one it cannot find.
 */
public final class InvestFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final RecyclerView rvContainer;

  /**
   * The parameter names differ from the fields: doneButton fills btnDone, and recyclerView fills
   * rvContainer.
   */
  private InvestFilterBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton doneButton, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnDone = doneButton;
    this.rvContainer = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static InvestFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, parent only supplies layout params. A true attachToParent
    // needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_invest_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvestFilterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // btnDone is checked first, so if both ids are absent the message names btnDone.
    missingId: {
      id = R.id.btnDone;
      MaterialButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.rvContainer;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayoutCompat rather than a plain LinearLayout;
      // any other type throws ClassCastException.
      return new InvestFilterBinding((LinearLayoutCompat) rootView, doneButton, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
