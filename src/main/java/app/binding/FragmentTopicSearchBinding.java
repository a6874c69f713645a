/*
 * Binds fragment_topic_search, whose root is a CoordinatorLayout rather than a RelativeLayout, so
 * getRoot() and the constructor use that type. inflate creates the tree unattached, optionally
 * adds it to a parent, and passes it to bind. bind looks up the clear button, search field,
 * fragment container view, bottom spacer and topic menu bar in that order, and returns a binding
 * only when all five exist. The first absent id ends the lookup and is named in the thrown
 * exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.feature.topic.topicSearch.view.TopicMenuBarView;
import com.meltatra.longtunman.view.PrintableEditText;

public final class FragmentTopicSearchBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  /**
   * Stored from the constructor parameter clearButton and found under R.id.btnClear.
   */
  public final MaterialButton btnClear;

  public final PrintableEditText searchEditText;

  public final FragmentContainerView fragmentContainer;

  /**
   * Typed only as View, so a view of any class under R.id.vBottomSpacing satisfies the lookup.
   */
  public final View vBottomSpacing;

  public final TopicMenuBarView vMenuBar;

  private FragmentTopicSearchBinding(CoordinatorLayout rootView, MaterialButton clearButton,
      PrintableEditText searchEditText, FragmentContainerView fragmentContainer, View bottomSpacing,
      TopicMenuBarView menuBar) {
    this.rootView = rootView;
    this.btnClear = clearButton;
    this.searchEditText = searchEditText;
    this.fragmentContainer = fragmentContainer;
    this.vBottomSpacing = bottomSpacing;
    this.vMenuBar = menuBar;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static FragmentTopicSearchBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_topic_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentTopicSearchBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.btnClear;
      MaterialButton clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      // The search field's id is R.id.edtSearch while its field is searchEditText; the id string,
      // not the field name, must match the layout.
      id = R.id.edtSearch;
      PrintableEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.vBottomSpacing;
      View bottomSpacing = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpacing == null) {
        break missingId;
      }

      id = R.id.vMenuBar;
      TopicMenuBarView menuBar = ViewBindings.findChildViewById(rootView, id);
      if (menuBar == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a CoordinatorLayout; otherwise
      // ClassCastException is thrown instead of the missing-id error.
      return new FragmentTopicSearchBinding((CoordinatorLayout) rootView, clearButton, searchEditText,
          fragmentContainer, bottomSpacing, menuBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
