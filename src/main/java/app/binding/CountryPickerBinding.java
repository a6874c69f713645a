/*
 * Holds typed references to the country picker screen. inflate builds activity_country_picker and
 * hands its root to bind. bind finds the search field, the included toolbar, the country list and
 * the empty-state view by id, and stores them in one immutable object. The root must be a
 * RelativeLayout and all four children must exist, or bind throws before any binding is made.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView;
import com.meltatra.longtunman.view.PrintableEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CountryPickerBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final PrintableEditText search;

  /**
   * Built by passing the view with id includeToolbar to ToolbarBinding.bind.
   */
  public final ToolbarBinding toolbar;

  public final ListView listViewCountry;

  public final EmptyUITemplateView vEmptyUITemplate;

  private CountryPickerBinding(RelativeLayout rootView, PrintableEditText search,
      ToolbarBinding toolbar, ListView countryList, EmptyUITemplateView emptyView) {
    this.rootView = rootView;
    this.search = search;
    this.toolbar = toolbar;
    this.listViewCountry = countryList;
    this.vEmptyUITemplate = emptyView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static CountryPickerBinding inflate(LayoutInflater inflater) {
    // Uses no parent, so the root gets no container layout params and is never attached.
    return inflate(inflater, null, false);
  }

  public static CountryPickerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below when requested, and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_country_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CountryPickerBinding bind(View rootView) {
    // The first required child that is missing ends the lookup and is reported by its id.
    int id;
    // Example: if edtSearch exists but includeToolbar does not, id is R.id.includeToolbar at the
    // break, and the list and empty view are never searched.
    missingId: {
      id = R.id.edtSearch;
      PrintableEditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      ToolbarBinding toolbar = ToolbarBinding.bind(includeToolbar);

      id = R.id.listViewCountry;
      ListView countryList = ViewBindings.findChildViewById(rootView, id);
      if (countryList == null) {
        break missingId;
      }

      id = R.id.vEmptyUITemplate;
      EmptyUITemplateView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      return new CountryPickerBinding((RelativeLayout) rootView, search, toolbar, countryList,
          emptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
