/*
 * Binds the view_account_selector layout, rooted in a RelativeLayout, to five views: an account
 * detail row, a recycler list, an AccountItemView and two text views. inflate builds the tree and
 * hands the root to bind. bind looks each view up by id in order and creates the holder only when
 * all five exist. Any missing view ends the chain with a NullPointerException whose message
 * carries that view's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.feature.share.createShare.view.AccountItemView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewAccountSelectorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout accountDetailLayout;

  @NonNull
  public final RecyclerView accountListRecyclerView;

  /**
   * This custom AccountItemView is found by id selectedAccountView. A view of another class under
   * that id fails with ClassCastException in bind.
   */
  @NonNull
  public final AccountItemView selectedAccountView;

  /**
   * The field names drop the txt prefix: date comes from txtDate, and username from txtUsername.
   */
  @NonNull
  public final TextView date;

  @NonNull
  public final TextView username;

  private ViewAccountSelectorBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout accountDetailLayout, @NonNull RecyclerView accountListRecyclerView,
      @NonNull AccountItemView selectedAccountView, @NonNull TextView date,
      @NonNull TextView username) {
    this.rootView = rootView;
    this.accountDetailLayout = accountDetailLayout;
    this.accountListRecyclerView = accountListRecyclerView;
    this.selectedAccountView = selectedAccountView;
    this.date = date;
    this.username = username;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccountSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root matching layout params without attaching it. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_account_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAccountSelectorBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failure can name the missing one.
    int id;
    missingId: {
      id = R.id.accountDetailLayout;
      LinearLayout accountDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountDetailLayout == null) {
        break missingId;
      }

      id = R.id.accountListRecyclerView;
      RecyclerView accountListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (accountListRecyclerView == null) {
        break missingId;
      }

      id = R.id.selectedAccountView;
      AccountItemView selectedAccountView = ViewBindings.findChildViewById(rootView, id);
      if (selectedAccountView == null) {
        break missingId;
      }

      // This step is reached only after the first three lookups succeed. If txtDate is absent, the
      // exception names txtDate and txtUsername is never searched.
      id = R.id.txtDate;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.txtUsername;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // Casting requires a RelativeLayout root; any other root class throws ClassCastException.
      return new ViewAccountSelectorBinding((RelativeLayout) rootView, accountDetailLayout,
          accountListRecyclerView, selectedAccountView, date, username);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
