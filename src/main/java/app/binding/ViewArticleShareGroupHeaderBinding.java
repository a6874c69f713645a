/*
 * Binds a share group header layout to typed fields: three profile photos, three matching border
 * images and a header text. inflate builds the view tree and hands its root to bind. bind looks up
 * seven children by id in the order the fields are declared and stops at the first missing one
 * with a NullPointerException naming it. The root LinearLayout is exposed twice, as getRoot() and
 * as the public container field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.view.page.ProfilePhoto;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewArticleShareGroupHeaderBinding implements ViewBinding {
  @NonNull
  public final ProfilePhoto accountProfile1;

  @NonNull
  public final ProfilePhoto accountProfile2;

  @NonNull
  public final ProfilePhoto accountProfile3;

  @NonNull
  public final ImageView accountProfileBorder1;

  @NonNull
  public final ImageView accountProfileBorder2;

  @NonNull
  public final ImageView accountProfileBorder3;

  /**
   * Same object as the root view, not a child; bind takes it by casting the root rather than by
   * looking up an id.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * Filled from the view with id tvHeaderAll.
   */
  @NonNull
  public final TextView headerAll;

  @NonNull
  private final LinearLayout rootView;

  private ViewArticleShareGroupHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ProfilePhoto accountProfile1, @NonNull ProfilePhoto accountProfile2,
      @NonNull ProfilePhoto accountProfile3, @NonNull ImageView accountProfileBorder1,
      @NonNull ImageView accountProfileBorder2, @NonNull ImageView accountProfileBorder3,
      @NonNull LinearLayout container, @NonNull TextView headerAll) {
    this.rootView = rootView;
    this.accountProfile1 = accountProfile1;
    this.accountProfile2 = accountProfile2;
    this.accountProfile3 = accountProfile3;
    this.accountProfileBorder1 = accountProfileBorder1;
    this.accountProfileBorder2 = accountProfileBorder2;
    this.accountProfileBorder3 = accountProfileBorder3;
    this.container = container;
    this.headerAll = headerAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewArticleShareGroupHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attach is false here; the root is attached in
    // the next step, and that step needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_article_share_group_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewArticleShareGroupHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.accountProfile1;
      // id is assigned before every lookup so that the shared failure path can name the view that
      // was not found.
      ProfilePhoto accountProfile1 = ViewBindings.findChildViewById(rootView, id);
      if (accountProfile1 == null) {
        break missingId;
      }

      id = R.id.accountProfile2;
      ProfilePhoto accountProfile2 = ViewBindings.findChildViewById(rootView, id);
      if (accountProfile2 == null) {
        break missingId;
      }

      id = R.id.accountProfile3;
      ProfilePhoto accountProfile3 = ViewBindings.findChildViewById(rootView, id);
      if (accountProfile3 == null) {
        break missingId;
      }

      id = R.id.accountProfileBorder1;
      ImageView accountProfileBorder1 = ViewBindings.findChildViewById(rootView, id);
      if (accountProfileBorder1 == null) {
        break missingId;
      }

      id = R.id.accountProfileBorder2;
      ImageView accountProfileBorder2 = ViewBindings.findChildViewById(rootView, id);
      if (accountProfileBorder2 == null) {
        break missingId;
      }

      id = R.id.accountProfileBorder3;
      ImageView accountProfileBorder3 = ViewBindings.findChildViewById(rootView, id);
      if (accountProfileBorder3 == null) {
        break missingId;
      }

      // Casts the root itself, placed among the child lookups. It needs no null check, but it
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tvHeaderAll;
      TextView headerAll = ViewBindings.findChildViewById(rootView, id);
      if (headerAll == null) {
        break missingId;
      }

      // Casts the root a second time, so rootView and container end up referencing the same
      // LinearLayout.
      return new ViewArticleShareGroupHeaderBinding((LinearLayout) rootView, accountProfile1,
          accountProfile2, accountProfile3, accountProfileBorder1, accountProfileBorder2,
          accountProfileBorder3, container, headerAll);
    }
    // For example, with accountProfileBorder2 absent, the first four lookups passed and the
    // exception names accountProfileBorder2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
