/*
 * Wraps the view_invest_security layout so callers reach its ten required child views through
 * typed final fields instead of repeated lookups. Callers either pass a LayoutInflater to inflate,
 * which inflates the layout and then delegates to bind, or call bind directly on a view tree they
 * already hold. bind looks up each child by id in a fixed order, stops at the first one it cannot
 * find and throws with that id's resource name. Only when all ten are present does it call the
 * private constructor. The finished object holds no other state, and every field points into the
 * one view tree whose top getRoot returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.feed.view.FeedInvestSecurityCreateDiscussionView;
import com.meltatra.longtunman.common.feed.view.FeedInvestSecurityDiscussionView;
import com.meltatra.longtunman.view.ActionButton;
import com.meltatra.longtunman.view.InvestSecurityBarView;

public final class InvestSecurityViewBinding implements ViewBinding {
  /**
   * Top of the inflated tree, reachable only through getRoot, while rootLayout below holds the
   * same object publicly.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier bHeader;

  @NonNull
  public final Barrier bStockInfo;

  @NonNull
  public final ActionButton btnFavorite;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSecurityInvestUnlockExpire;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final InvestSecurityBarView vBearishToBullish;

  @NonNull
  public final FeedInvestSecurityCreateDiscussionView vFeedInvestSecurityCreateDiscussion;

  @NonNull
  public final FeedInvestSecurityDiscussionView vFeedInvestSecurityDiscussion;

  /**
   * Same object as rootView, taken from a second cast of the bind argument, so changes made
   * through either reference affect one view.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Private, so bind is the only way to build an instance, and every view it receives has already
   * passed a null check.
   */
  private InvestSecurityViewBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier bHeader,
      @NonNull Barrier bStockInfo, @NonNull ActionButton btnFavorite,
      @NonNull TextView tvInfo, @NonNull TextView tvName,
      @NonNull TextView tvSecurityInvestUnlockExpire, @NonNull TextView tvSymbol,
      @NonNull InvestSecurityBarView vBearishToBullish,
      @NonNull FeedInvestSecurityCreateDiscussionView vFeedInvestSecurityCreateDiscussion,
      @NonNull FeedInvestSecurityDiscussionView vFeedInvestSecurityDiscussion,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.bHeader = bHeader;
    this.bStockInfo = bStockInfo;
    this.btnFavorite = btnFavorite;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvSecurityInvestUnlockExpire = tvSecurityInvestUnlockExpire;
    this.tvSymbol = tvSymbol;
    this.vBearishToBullish = vBearishToBullish;
    this.vFeedInvestSecurityCreateDiscussion = vFeedInvestSecurityCreateDiscussion;
    this.vFeedInvestSecurityDiscussion = vFeedInvestSecurityDiscussion;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false and adds the view afterwards, because LayoutInflater.inflate
   * with true returns parent rather than the layout's own top view, which bind needs. Passing
   * parent still lets the inflater build layout params for it. With attachToParent true, parent
   * must be non-null, since addView is called on it.
   */
  @NonNull
  public static InvestSecurityViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_invest_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvestSecurityViewBinding bind(@NonNull View rootView) {
    // Each missing required child breaks out with its id for the error message.
    int id;
    // Every lookup writes id before searching, so a break leaves id naming exactly the absent
    // child. If bHeader is found but bStockInfo is not, the error names bStockInfo and the
    // remaining eight ids are never searched.
    missingId: {
      id = R.id.bHeader;
      Barrier bHeader = ViewBindings.findChildViewById(rootView, id);
      if (bHeader == null) {
        break missingId;
      }

      id = R.id.bStockInfo;
      Barrier bStockInfo = ViewBindings.findChildViewById(rootView, id);
      if (bStockInfo == null) {
        break missingId;
      }

      id = R.id.btnFavorite;
      ActionButton btnFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSecurityInvestUnlockExpire;
      TextView tvSecurityInvestUnlockExpire = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurityInvestUnlockExpire == null) {
        break missingId;
      }

      id = R.id.tvSymbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.vBearishToBullish;
      InvestSecurityBarView vBearishToBullish = ViewBindings.findChildViewById(rootView, id);
      if (vBearishToBullish == null) {
        break missingId;
      }

      id = R.id.vFeedInvestSecurityCreateDiscussion;
      FeedInvestSecurityCreateDiscussionView vFeedInvestSecurityCreateDiscussion = ViewBindings.findChildViewById(rootView, id);
      if (vFeedInvestSecurityCreateDiscussion == null) {
        break missingId;
      }

      id = R.id.vFeedInvestSecurityDiscussion;
      FeedInvestSecurityDiscussionView vFeedInvestSecurityDiscussion = ViewBindings.findChildViewById(rootView, id);
      if (vFeedInvestSecurityDiscussion == null) {
        break missingId;
      }

      // The root view is also exposed as its own field.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // Both casts to ConstraintLayout throw ClassCastException if the layout's top view is
      // another type, and they run only after all ten children were found.
      return new InvestSecurityViewBinding((ConstraintLayout) rootView, bHeader, bStockInfo,
          btnFavorite, tvInfo, tvName, tvSecurityInvestUnlockExpire, tvSymbol,
          vBearishToBullish, vFeedInvestSecurityCreateDiscussion, vFeedInvestSecurityDiscussion,
          root);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name so the message identifies the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
