/*
 * Binds a hidden-account screen: a toolbar include, a radio group with page and people buttons,
 * and a custom view pager. The one-argument inflate passes no parent; both inflate paths end in
 * bind, which checks each child in order and either returns all of them in one binding or throws a
 * NullPointerException naming the first one absent. The toolbar is stored as its own
 * ToolbarBinding built from the include's view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.view.CustomViewPager;

public final class HiddenAccountBinding implements ViewBinding {
  private final RelativeLayout rootView;
  public final ToolbarBinding includeToolbar;
  public final RadioGroup radioGroup;
  public final RadioButton radioPage;
  public final RadioButton radioPeople;
  public final CustomViewPager viewPagerLayout;
  private HiddenAccountBinding(RelativeLayout rootView, ToolbarBinding includeToolbar,
      RadioGroup radioGroup, RadioButton radioPage, RadioButton radioPeople,
      CustomViewPager viewPagerLayout) {
    this.rootView = rootView;
    this.includeToolbar = includeToolbar;
    this.radioGroup = radioGroup;
    this.radioPage = radioPage;
    this.radioPeople = radioPeople;
    this.viewPagerLayout = viewPagerLayout;
  }
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
  public static HiddenAccountBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  public static HiddenAccountBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_hidden_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  public static HiddenAccountBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // ToolbarBinding.bind runs on the include as soon as it is found, before the radio views are
      // checked, so if it throws, that comes ahead of any report of a missing radio group.
      ToolbarBinding binding2 = ToolbarBinding.bind(includeToolbar);
      id = R.id.radioGroup;
      RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }
      id = R.id.radioPage;
      RadioButton radioPage = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioPage == null) {
        break missingId;
      }
      id = R.id.radioPeople;
      RadioButton radioPeople = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioPeople == null) {
        break missingId;
      }
      id = R.id.viewPagerLayout;
      CustomViewPager viewPagerLayout = (CustomViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPagerLayout == null) {
        break missingId;
      }
      // radioPage and radioPeople are found by searching from the root, not through radioGroup, so
      // they reach this constructor wherever they sit under the root.
      return new HiddenAccountBinding((RelativeLayout) rootView, binding2, radioGroup, radioPage, radioPeople, viewPagerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
