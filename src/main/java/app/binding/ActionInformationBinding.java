/*
 * Binds a LinearLayout root to four required child views so callers can use typed fields instead
 * of their own lookups. An instance can only be built through the static bind method. It looks up
 * each child by id in a fixed order, then either returns a binding or throws a
 * NullPointerException naming the first id it could not find. No inflate method is offered, so the
 * caller must already hold the view tree.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActionInformationBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final MaterialButton actionButton;

  public final ImageView icon;

  public final TextView content;

  public final TextView title;

  /**
   * Same object as rootView, because bind stores the cast root itself here rather than looking up
   * a child.
   */
  public final LinearLayout container;

  private ActionInformationBinding(LinearLayout rootView,
      MaterialButton actionButton, ImageView icon, TextView content,
      TextView title, LinearLayout container) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.icon = icon;
    this.content = content;
    this.title = title;
    this.container = container;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root must be a LinearLayout. That cast runs only after all four lookups succeed, so a
   * wrong root type with every child present fails with a ClassCastException rather than the
   * missing-view error.
   */
  public static ActionInformationBinding bind(View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btnActionInformation);
      if (actionButton == null) {
        id = R.id.btnActionInformation;
        break missingId;
      }

      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imvIcon);
      if (icon == null) {
        id = R.id.imvIcon;
        break missingId;
      }

      TextView content = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvContent);
      if (content == null) {
        id = R.id.tvContent;
        break missingId;
      }

      TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (title == null) {
        id = R.id.tvTitle;
        break missingId;
      }

      LinearLayout container = (LinearLayout) rootView;

      return new ActionInformationBinding((LinearLayout) rootView, actionButton, icon, content,
          title, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
