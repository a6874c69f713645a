/*
 * Wraps a layout whose root view is itself the FeedInvestInstitutionMenusHorizontalListView, so
 * rootView and list reference the same object. inflate builds
 * R.layout.view_feed_invest_institution_menus_list and passes it to bind, which performs no child
 * lookups and only casts the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.feed.view.investInstitutionMenus.view.FeedInvestInstitutionMenusHorizontalListView;
import androidx.viewbinding.ViewBinding;

public final class FeedInvestInstitutionMenusListBinding implements ViewBinding {
  @NonNull
  private final FeedInvestInstitutionMenusHorizontalListView rootView;

  @NonNull
  public final FeedInvestInstitutionMenusHorizontalListView list;

  private FeedInvestInstitutionMenusListBinding(
      @NonNull FeedInvestInstitutionMenusHorizontalListView rootView,
      @NonNull FeedInvestInstitutionMenusHorizontalListView listView) {
    this.rootView = rootView;
    this.list = listView;
  }

  @Override
  @NonNull
  public FeedInvestInstitutionMenusHorizontalListView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedInvestInstitutionMenusListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_feed_invest_institution_menus_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedInvestInstitutionMenusListBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check is what keeps a null root from producing
    // a binding with null fields. The message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    FeedInvestInstitutionMenusHorizontalListView listView = (FeedInvestInstitutionMenusHorizontalListView) rootView;

    return new FeedInvestInstitutionMenusListBinding((FeedInvestInstitutionMenusHorizontalListView) rootView, listView);
  }
}
