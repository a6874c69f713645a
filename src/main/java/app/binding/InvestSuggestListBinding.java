/*
 * Holds the two required children of view_invest_suggest_list, a RelativeLayout: an
 * InvestSuggestView under vDummyHeight and an InvestSuggestHorizontalListView under vList. inflate
 * creates the layout and bind resolves both views or throws.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.feed.view.investSuggest.InvestSuggestHorizontalListView;
import com.meltatra.longtunman.common.feed.view.investSuggest.InvestSuggestView;

public final class InvestSuggestListBinding implements androidx.viewbinding.ViewBinding {
  private final RelativeLayout root;

  public final InvestSuggestView dummyHeight;

  public final InvestSuggestHorizontalListView list;

  private InvestSuggestListBinding(RelativeLayout root, InvestSuggestView dummyHeight,
      InvestSuggestHorizontalListView list) {
    this.root = root;
    this.dummyHeight = dummyHeight;
    this.list = list;
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * vDummyHeight is searched first. If it is absent, the vList lookup is skipped, and the error
   * names only vDummyHeight even when vList is missing too.
   */
  public static InvestSuggestListBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.vDummyHeight;
      InvestSuggestView dummyHeight = (InvestSuggestView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dummyHeight != null) {
        id = R.id.vList;
        InvestSuggestHorizontalListView list = (InvestSuggestHorizontalListView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (list != null) {
          // The RelativeLayout cast is the last check, so a wrong root type surfaces as
          // ClassCastException only after both children are found.
          return new InvestSuggestListBinding((RelativeLayout) rootView, dummyHeight, list);
        }
      }
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(new StringBuilder().append("Missing required view with ID: ").append(missingId).toString() );
  }

  public static InvestSuggestListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Detached inflation, then addView when attachToParent is true, which requires a non-null
    // parent; bind runs on the new view either way.
    View root = inflater.inflate(R.layout.view_invest_suggest_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return InvestSuggestListBinding.bind(root);
  }
}
