/*
 * Binds activity_diamond_transactions: a RelativeLayout root holding a container, an included
 * toolbar, a radio group with two buttons and a CustomViewPager. inflate passes the new root to
 * bind. bind resolves the children in the order cvContainer, toolbar, radioGroup, radioPurchased,
 * radioUsage, viewPagerLayout and throws on the first one absent. The toolbar is exposed as a
 * nested ToolbarBinding rather than a raw view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.view.CustomViewPager;

public final class DiamondTransactionsBinding implements ViewBinding {
  public final FrameLayout cvContainer;

  public final ToolbarBinding toolbar;

  public final RadioGroup radioGroup;

  public final RadioButton radioPurchased;

  public final RadioButton radioUsage;

  public final CustomViewPager viewPagerLayout;

  /**
   * Declared after the public views but, like them, set once in the constructor and exposed
   * through getRoot.
   */
  private final RelativeLayout rootView;

  private DiamondTransactionsBinding(RelativeLayout rootView, FrameLayout cvContainer,
      ToolbarBinding toolbar, RadioGroup radioGroup, RadioButton radioPurchased,
      RadioButton radioUsage, CustomViewPager viewPagerLayout) {
    this.rootView = rootView;
    this.cvContainer = cvContainer;
    this.toolbar = toolbar;
    this.radioGroup = radioGroup;
    this.radioPurchased = radioPurchased;
    this.radioUsage = radioUsage;
    this.viewPagerLayout = viewPagerLayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static DiamondTransactionsBinding inflate(LayoutInflater inflater) {
    // With no parent there are no parent-derived layout params and nothing to attach to.
    return inflate(inflater, null, false);
  }

  public static DiamondTransactionsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_diamond_transactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DiamondTransactionsBinding bind(View rootView) {
    // A missing view leaves the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.cvContainer;
      FrameLayout cvContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvContainer == null) {
        break missingId;
      }

      id = R.id.includeToolbar;
      // The include is checked for null before ToolbarBinding.bind receives it, so a missing
      // include is reported under includeToolbar's name.
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      ToolbarBinding toolbar = ToolbarBinding.bind(includeToolbar);

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radioPurchased;
      // The radio buttons are looked up from the root, not from radioGroup, so bind finds them
      // wherever they sit below the root.
      RadioButton radioPurchased = ViewBindings.findChildViewById(rootView, id);
      if (radioPurchased == null) {
        break missingId;
      }

      id = R.id.radioUsage;
      RadioButton radioUsage = ViewBindings.findChildViewById(rootView, id);
      if (radioUsage == null) {
        break missingId;
      }

      id = R.id.viewPagerLayout;
      CustomViewPager viewPagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerLayout == null) {
        break missingId;
      }

      // Reaching this line means all six lookups succeeded. The root cast then requires a
      // RelativeLayout.
      return new DiamondTransactionsBinding((RelativeLayout) rootView, cvContainer, toolbar,
          radioGroup, radioPurchased, radioUsage, viewPagerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
