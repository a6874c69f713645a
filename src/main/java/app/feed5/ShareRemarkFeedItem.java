/*
 * Feed section that yields one SHARE_REMARK row whose RemarkView.RemarkData carries the
 * constructor's target id and a placeholder stat target. The id is fixed, grouping is always on,
 * separator is off by default, and no sub-items are loaded.
 */
package app.feed5;

import com.meltatra.longtunman.feature.feed.feedFragment.adapter.FeedItemType;

import app.feed.view.RemarkView;
import app.feed.dao.FeedItem;
import app.feed9.FeedSingleDao;
import kotlin.collections.CollectionsKt;

import java.util.List;

public final class ShareRemarkFeedItem extends FeedItemSection {
    /**
     * Defaults to false and is never set here, so getHasSeparator returns false while isGrouped
     * stays true.
     */
    private boolean enabled;
    private final boolean expanded = true;
    private boolean selected;
    private final String feedId = "FeedItemWrapperShareRemark";
    /**
     * May be null; it is passed unchanged into the remark data.
     */
    private final Integer targetId;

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
        return "::NoStatTarget::";
    }

    public ShareRemarkFeedItem(Integer targetId) {
        this.targetId = targetId;
    }

    @Override // app.feed5.FeedItemSection
    protected List<FeedItem> createItems() {
        // For example, "FeedItemWrapperShareRemark" + "||" + "SHARE_REMARK" gives the key
        // "FeedItemWrapperShareRemark||SHARE_REMARK".
        String str = getItemId() + "||" + FeedItemType.SHARE_REMARK.name();
        FeedItemType feedItemType = FeedItemType.SHARE_REMARK;
        String itemId = getItemId();
        // A new single-row list is built on each call, with the section id as the fourth argument.
        return CollectionsKt.listOf(new FeedSingleDao(str, feedItemType, new RemarkView.RemarkData(this.targetId, "::NoStatTarget::"), itemId));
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
    protected List<io.reactivex.rxjava3.disposables.Disposable> loadSubItems() {
        return CollectionsKt.emptyList();
    }
}
