/*
 * Binds the view_create_share_account layout to typed fields: a RelativeLayout root with six
 * required children, among them an AccountItemView, a VerifiedView, an icon and two text views.
 * inflate builds the view tree and hands it to bind. bind either resolves every child or throws,
 * so the private constructor only ever receives non-null views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.verified.VerifiedView;
import com.meltatra.longtunman.feature.share.createShare.view.AccountItemView;

public final class CreateShareAccountBinding implements androidx.viewbinding.ViewBinding {
  private final RelativeLayout root;

  public final LinearLayout accountDetailLayout;

  public final ImageView ivFinancialInstitution;

  public final AccountItemView selectedAccountView;

  public final TextView displayName;

  public final TextView date;

  public final VerifiedView vVerified;

  private CreateShareAccountBinding(RelativeLayout root, LinearLayout accountDetailLayout,
      ImageView financialInstitutionIcon, AccountItemView selectedAccount, TextView displayName,
      TextView date, VerifiedView verified) {
    this.root = root;
    this.accountDetailLayout = accountDetailLayout;
    this.ivFinancialInstitution = financialInstitutionIcon;
    this.selectedAccountView = selectedAccount;
    this.displayName = displayName;
    this.date = date;
    this.vVerified = verified;
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Resolves ids in a fixed order: accountDetailLayout, ivFinancialInstitution,
   * selectedAccountView, tvDisplayName, txtDate, vVerified. Each lookup is nested inside the
   * previous null check. Several fields are named apart from their ids, e.g. displayName comes
   * from tvDisplayName and date from txtDate.
   */
  public static CreateShareAccountBinding bind(View rootView) {
    int id;
    // Every failed check falls out to the code after this block, where id still holds the id that
    // came back null. Example: with txtDate missing, id equals R.id.txtDate, vVerified is never
    // searched, and the message names txtDate.
    missingId: {
      id = R.id.accountDetailLayout;
      LinearLayout accountDetailLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (accountDetailLayout != null) {
        id = R.id.ivFinancialInstitution;
        ImageView financialInstitutionIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (financialInstitutionIcon != null) {
          id = R.id.selectedAccountView;
          AccountItemView selectedAccount = (AccountItemView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
          if (selectedAccount != null) {
            id = R.id.tvDisplayName;
            TextView displayName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (displayName != null) {
              id = R.id.txtDate;
              TextView date = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
              if (date != null) {
                id = R.id.vVerified;
                VerifiedView verified = (VerifiedView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (verified != null) {
                  // The cast makes RelativeLayout a requirement on the layout root; any other root
                  // type throws ClassCastException after all six lookups succeed.
                  return new CreateShareAccountBinding((RelativeLayout) rootView, accountDetailLayout, financialInstitutionIcon, selectedAccount, displayName, date, verified);
                }
              }
            }
          }
        }
      }
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(new StringBuilder().append("Missing required view with ID: ").append(missingId).toString() );
  }

  public static CreateShareAccountBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only for layout params. When attaching is asked for, addView runs
    // before bind, so a bind failure leaves the new view already inside parent.
    View root = inflater.inflate(R.layout.view_create_share_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return CreateShareAccountBinding.bind(root);
  }
}
