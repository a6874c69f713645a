/*
 * Binds a photo viewer screen: an action panel, a caption, close and more buttons, and a custom
 * view pager, all under a RelativeLayout root. Callers without a parent use the single-argument
 * inflate; both inflate forms end in bind, which finds each view by id in field order, stops at
 * the first missing one and reports it by resource name in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.view.CustomViewPager;

public final class PhotosViewBinding implements ViewBinding {
  private final RelativeLayout rootView;
  public final RelativeLayout actionPanel;
  public final TextView txtCaption;
  public final ImageView viewBtnClose;
  public final ImageView viewBtnMore;
  public final CustomViewPager viewPagerLayout;
  private PhotosViewBinding(RelativeLayout rootView, RelativeLayout actionPanel,
      TextView txtCaption, ImageView viewBtnClose, ImageView viewBtnMore,
      CustomViewPager viewPagerLayout) {
    this.rootView = rootView;
    this.actionPanel = actionPanel;
    this.txtCaption = txtCaption;
    this.viewBtnClose = viewBtnClose;
    this.viewBtnMore = viewBtnMore;
    this.viewPagerLayout = viewPagerLayout;
  }
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
  /**
   * Delegates with a null parent and no attach, so the root is returned unattached and its layout
   * params come only from whatever container it is later added to.
   */
  public static PhotosViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  public static PhotosViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_photos_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  public static PhotosViewBinding bind(View rootView) {
    int id;
    missingId: {
      // Every lookup here searches from the root rather than from actionPanel, so the caption and
      // buttons are found at any depth beneath it.
      id = R.id.actionPanel;
      RelativeLayout actionPanel = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionPanel == null) {
        break missingId;
      }
      id = R.id.txtCaption;
      TextView txtCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtCaption == null) {
        break missingId;
      }
      id = R.id.viewBtnClose;
      ImageView viewBtnClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (viewBtnClose == null) {
        break missingId;
      }
      id = R.id.viewBtnMore;
      ImageView viewBtnMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (viewBtnMore == null) {
        break missingId;
      }
      id = R.id.viewPagerLayout;
      CustomViewPager viewPagerLayout = (CustomViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPagerLayout == null) {
        break missingId;
      }
      return new PhotosViewBinding((RelativeLayout) rootView, actionPanel, txtCaption, viewBtnClose, viewBtnMore, viewPagerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
