/*
 * Binds a feed-item action layout made of two included sub-layouts, each wrapped in its own nested
 * binding. bind finds each include as a plain view and checks it. It then binds it with
 * ActionButtonsBinding or ActionInformationBinding before moving on, so the first include is fully
 * bound before the second is looked up.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltatra.longtunman.R;

/**
 * A view binding class for the layout <code>view_feed_item_action.xml</code>.
 */
public final class ViewFeedItemActionBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Built by ActionButtonsBinding.bind from the view with id vActionTypeInfo.
   */
  public final ActionButtonsBinding vActionTypeInfo;

  /**
   * Built by ActionInformationBinding.bind from the view with id vActionTypeInfo1.
   */
  public final ActionInformationBinding vActionTypeInfo1;

  private ViewFeedItemActionBinding(LinearLayout rootView,
      ActionButtonsBinding vActionTypeInfo,
      ActionInformationBinding vActionTypeInfo1) {
    this.rootView = rootView;
    this.vActionTypeInfo = vActionTypeInfo;
    this.vActionTypeInfo1 = vActionTypeInfo1;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewFeedItemActionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_feed_item_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewFeedItemActionBinding bind(View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.vActionTypeInfo;
      View vActionTypeInfo = ViewBindings.findChildViewById(rootView, id);
      if (vActionTypeInfo == null) {
        break missingId;
      }
      // This nested bind runs before vActionTypeInfo1 is searched, so the work follows the order
      // of the fields.
      ActionButtonsBinding binding_vActionTypeInfo = ActionButtonsBinding.bind(vActionTypeInfo);

      id = R.id.vActionTypeInfo1;
      View vActionTypeInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (vActionTypeInfo1 == null) {
        break missingId;
      }
      ActionInformationBinding binding_vActionTypeInfo1 = ActionInformationBinding.bind(vActionTypeInfo1);

      return new ViewFeedItemActionBinding((LinearLayout) rootView, binding_vActionTypeInfo,
          binding_vActionTypeInfo1);
    }
    // id here is vActionTypeInfo or vActionTypeInfo1, whichever include was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
