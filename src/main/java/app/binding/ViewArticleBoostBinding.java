/*
 * Binds view_article_boost, a LinearLayout showing a boost message, a boost button, and organic
 * and paid sections, each a layout with its own view-count text. inflate creates the tree
 * unattached, optionally adds it to a parent, and passes it to bind. bind looks up the six
 * children by id in constructor order and builds the binding only when every one is found.
 * Otherwise it throws, naming the first id that was missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;

public final class ViewArticleBoostBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Found under R.id.boostMessageLayout but typed as a TextView, so that id must belong to a
   * TextView in the layout.
   */
  public final TextView boostMessage;

  public final MaterialButton btnBoostPost;

  public final LinearLayout organicLayout;

  public final TextView organicViewCount;

  public final LinearLayout paidLayout;

  public final TextView paidViewCount;

  /**
   * boostButton is stored in btnBoostPost; each other parameter goes to the field of the same
   * name.
   */
  private ViewArticleBoostBinding(LinearLayout rootView, TextView boostMessage,
      MaterialButton boostButton, LinearLayout organicLayout, TextView organicViewCount,
      LinearLayout paidLayout, TextView paidViewCount) {
    this.rootView = rootView;
    this.boostMessage = boostMessage;
    this.btnBoostPost = boostButton;
    this.organicLayout = organicLayout;
    this.organicViewCount = organicViewCount;
    this.paidLayout = paidLayout;
    this.paidViewCount = paidViewCount;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewArticleBoostBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_article_boost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewArticleBoostBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.boostMessageLayout;
      TextView boostMessage = ViewBindings.findChildViewById(rootView, id);
      if (boostMessage == null) {
        break missingId;
      }

      id = R.id.btnBoostPost;
      MaterialButton boostButton = ViewBindings.findChildViewById(rootView, id);
      if (boostButton == null) {
        break missingId;
      }

      // The organic and paid groups are each checked as a layout and then as a count text, so a
      // layout that is present without its count still fails.
      id = R.id.organicLayout;
      LinearLayout organicLayout = ViewBindings.findChildViewById(rootView, id);
      if (organicLayout == null) {
        break missingId;
      }

      id = R.id.organicViewCount;
      TextView organicViewCount = ViewBindings.findChildViewById(rootView, id);
      if (organicViewCount == null) {
        break missingId;
      }

      id = R.id.paidLayout;
      LinearLayout paidLayout = ViewBindings.findChildViewById(rootView, id);
      if (paidLayout == null) {
        break missingId;
      }

      id = R.id.paidViewCount;
      TextView paidViewCount = ViewBindings.findChildViewById(rootView, id);
      if (paidViewCount == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout root; any other root type raises ClassCastException
      // here.
      return new ViewArticleBoostBinding((LinearLayout) rootView, boostMessage, boostButton,
          organicLayout, organicViewCount, paidLayout, paidViewCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
