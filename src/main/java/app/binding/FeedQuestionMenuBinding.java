/*
 * Binds the feed question menu layout, a LinearLayout root with a fragment-hosting FrameLayout and
 * a MenuBarView. inflate builds the tree and passes it to bind, which requires both children in
 * that order, so a returned binding never has a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.feature.menu.menuBar.view.MenuBarView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FeedQuestionMenuBinding implements ViewBinding {
  private final LinearLayout root;

  public final FrameLayout fragmentContainer;

  public final MenuBarView vMenuBar;

  private FeedQuestionMenuBinding(LinearLayout root, FrameLayout fragmentContainer,
      MenuBarView menuBarView) {
    this.root = root;
    this.fragmentContainer = fragmentContainer;
    this.vMenuBar = menuBarView;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static FeedQuestionMenuBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_feed_question_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FeedQuestionMenuBinding bind(View rootView) {
    int id;
    missingId: {
      // The resource is fragment_container, with an underscore, unlike the camel-case
      // fragmentContainer ID used by the notifications and similar-questions layouts; renaming
      // either breaks the lookup.
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer != null) {
        id = R.id.vMenuBar;
        MenuBarView menuBarView = ViewBindings.findChildViewById(rootView, id);
        if (menuBarView != null) {
          return new FeedQuestionMenuBinding((LinearLayout) rootView, fragmentContainer, menuBarView);
        }
      }
      break missingId;
    }
    // getResourceName turns the numeric id back into its package:type/name form, so the message
    // shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
