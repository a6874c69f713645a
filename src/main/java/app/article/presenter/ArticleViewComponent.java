/*
 * Bundles the listener interfaces of the article screen's content blocks, comments, comment bar,
 * section headers, empty state, account switcher, install button and ads into one type. A single
 * object of this type can be passed wherever any of those listeners is expected. It declares no
 * methods of its own, so an implementer must supply the abstract methods of all eleven extended
 * interfaces.
 */
package app.article.presenter;

import com.meltatra.longtunman.common.article.view.cache.content.NormeBexQuoteView;
import com.meltatra.longtunman.common.article.view.cache.content.NormeBexView;
import com.meltatra.longtunman.common.article.view.cache.ArticleCommentItemView;
import com.meltatra.longtunman.common.article.view.cache.ArticleLoadMoreCommentView;
import com.meltatra.longtunman.common.base.dialog.bottomSwitchAccount.fragment.SwitchAccountBottomSheetDialogFragment;
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView;
import com.meltatra.longtunman.common.base.view.SectionHeaderView;
import com.meltatra.longtunman.common.feed.view.ad.AdContainerView;
import com.meltatra.longtunman.feature.commentBar.view.ArticleCommentBarCacheView;
import com.meltatra.longtunman.feature.commentBar.view.IdentityCacheView;

import ui.widget.InstallView;

/**
 * Extending the listeners, rather than holding them, lets one instance satisfy each listener type
 * by plain assignment, with no adapter objects.
 */
public interface ArticleViewComponent
  extends NormeBexView.BlockViewListener,
    ArticleCommentItemView.ArticleCommentListener,
    ArticleLoadMoreCommentView.LoadMoreListener,
    ArticleCommentBarCacheView.CommentListener,
    IdentityCacheView.Listener,
    SectionHeaderView.Listener,
    InstallView.ClickListener,
    EmptyUITemplateView.ActionListener,
    SwitchAccountBottomSheetDialogFragment.SwitchAccountListener,
    AdContainerView.AdContainerListener,
    NormeBexQuoteView.NormeBexQuoteListener {}
