/*
 * Binds the activity_search_community layout: a LinearLayout root holding cancel and clear
 * buttons, a search field, a divider, a header layout and a FrameLayout container. Either inflate
 * overload calls bind, which finds the six children in order and throws a NullPointerException
 * naming the first one that is missing. No included layouts are involved, so every field refers to
 * a view directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.view.PrintableEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchCommunityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnClear;

  /**
   * Bound from R.id.edtSearch.
   */
  @NonNull
  public final PrintableEditText searchEditText;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Bound from R.id.vLine and typed as plain View, so any view class with that id passes the
   * lookup.
   */
  @NonNull
  public final View dividerLine;

  /**
   * Bound from R.id.vQuestionHeader. The typed lookup requires a ConstraintLayout, and any other
   * class fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout questionHeader;

  private SearchCommunityBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton cancelButton, @NonNull MaterialButton clearButton,
      @NonNull PrintableEditText searchEditText, @NonNull FrameLayout fragmentContainer,
      @NonNull View dividerLine, @NonNull ConstraintLayout questionHeader) {
    this.rootView = rootView;
    this.btnCancel = cancelButton;
    this.btnClear = clearButton;
    this.searchEditText = searchEditText;
    this.fragmentContainer = fragmentContainer;
    this.dividerLine = dividerLine;
    this.questionHeader = questionHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Parentless form: no layout params come from a container, and the caller adds the root to a
   * hierarchy itself.
   */
  @NonNull
  public static SearchCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params while inflating. With attachToParent true, addView
   * needs parent to be non-null.
   */
  @NonNull
  public static SearchCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * edtSearch is checked before fragmentContainer, so if both are absent only edtSearch is named
   * in the error.
   */
  @NonNull
  public static SearchCommunityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error below can name the missing one.
    int id;
    missingId: {
      id = R.id.btnCancel;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btnClear;
      MaterialButton clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      PrintableEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.vLine;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.vQuestionHeader;
      ConstraintLayout questionHeader = ViewBindings.findChildViewById(rootView, id);
      if (questionHeader == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all six lookups succeed.
      return new SearchCommunityBinding((LinearLayout) rootView, cancelButton, clearButton,
          searchEditText, fragmentContainer, dividerLine, questionHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
