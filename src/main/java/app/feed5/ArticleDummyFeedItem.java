/*
 * Feed section that yields a single placeholder row of type STOCK_DETAIL_ARTICLE_DUMMY with empty
 * BindableRelativeLayout data. Its id, grouping and separator flags are constants, and it starts
 * no sub-item loading, so the row is ready without any asynchronous work.
 */
package app.feed5;

import com.meltatra.longtunman.feature.feed.feedFragment.adapter.FeedItemType;

import app.feed.dao.FeedItem;
import app.feed9.FeedSingleDao;
import app.stockdetail.BindableRelativeLayout;
import kotlin.collections.CollectionsKt;

import java.util.List;

public final class ArticleDummyFeedItem extends FeedItemSection {
    private final boolean enabled = true;
    private final boolean expanded = true;
    /**
     * Starts false and nothing in this class sets it, so isHighlighted returns false.
     */
    private boolean selected;
    private final String feedId = "FEED_ITEM_ARTICLE_DUMMY";
    private final String statTarget = "::NoStatTarget::";

    @Override // app.feed5.FeedItemSection
    public String getItemId() {
        return this.feedId;
    }

    @Override // app.feed5.FeedItemSection
    public boolean isHighlighted() {
        return this.selected;
    }

    @Override // app.feed5.FeedItemSection
    public String getTargetId() {
        return this.statTarget;
    }

    @Override // app.feed5.FeedItemSection
    protected List<io.reactivex.rxjava3.disposables.Disposable> loadSubItems() {
        // There is no sub-item work to track, so the returned list of disposables is empty.
        return CollectionsKt.emptyList();
    }

    @Override // app.feed5.FeedItemSection
    public boolean isGrouped() {
        return this.expanded;
    }

    @Override // app.feed5.FeedItemSection
    public boolean getHasSeparator() {
        return this.enabled;
    }

    @Override // app.feed5.FeedItemSection
    protected List<FeedItem> createItems() {
        // The row key is a fixed string rather than built from getItemId; the section id
        // FEED_ITEM_ARTICLE_DUMMY is passed as the fourth argument.
        return CollectionsKt.listOf(new FeedSingleDao("STOCK_DETAIL_ARTICLE_DUMMY", FeedItemType.STOCK_DETAIL_ARTICLE_DUMMY, new BindableRelativeLayout.Data(), getItemId()));
    }
}
