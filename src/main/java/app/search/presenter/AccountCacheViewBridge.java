package app.search.presenter;

import com.meltatra.longtunman.view.user.AccountCacheView;

import melnoren.RecentSearchItemView;
import melnoren.RecentSearchSeeMoreView;
import melnoren.SearchPreviewAccountCacheView;
import melnoren.SearchPreviewAccountView;
import melnoren.SearchPreviewForView;
import melnoren.MelnoRenItemView;
import melnoren.MelnoRenSeeLessView;
import melnoren.MelnoRenSeeMoreView;

import ui.widget.InstallView;

/**
 * Bridge interface for when a fragment or activity can be used as an listener when needed.
 */
public interface AccountCacheViewBridge extends RecentSearchItemView.RecentSearchListener, AccountCacheView.ActionListener, RecentSearchSeeMoreView.SeeAllListener,
        InstallView.ClickListener, MelnoRenItemView.ItemListener, MelnoRenSeeMoreView.SeeMoreListener, MelnoRenSeeLessView.SeeLessListener,
        SearchPreviewForView.KeywordListener, SearchPreviewAccountView.AccountListener, SearchPreviewAccountCacheView.AccountCacheListener {
}
