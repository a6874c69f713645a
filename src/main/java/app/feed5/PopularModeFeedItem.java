/*
 * Feed section that builds one POPULAR_MODE row whose data is PopularFeedTabsView.PopularFeedData
 * carrying the stat target. The id and stat target are constant placeholders, grouping and
 * separator default to off, and no sub-items are loaded. As a result, each createItems call
 * returns the same single row content in a new list.
 */
package app.feed5;

import com.meltatra.longtunman.feature.feed.feedFragment.adapter.FeedItemType;

import app.feed.view.PopularFeedTabsView;
import app.feed.dao.FeedItem;
import app.feed9.FeedSingleDao;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

public final class PopularModeFeedItem extends FeedItemSection {
    /**
     * Both default to false and are not set here, so getHasSeparator and isGrouped return false.
     */
    private boolean enabled;
    private boolean expanded;
    private boolean selected;
    private final String feedId = "::NoFeedId::";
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
    protected List<FeedItem> createItems() {
        // A fresh mutable list is created on every call.
        ArrayList arrayList = new ArrayList();
        // Key is the section id, then "||", then the type name: "::NoFeedId::" + "||" +
        // "POPULAR_MODE" gives "::NoFeedId::||POPULAR_MODE".
        String str = getItemId() + "||" + FeedItemType.POPULAR_MODE.name();
        FeedItemType feedItemType = FeedItemType.POPULAR_MODE;
        String itemId = getItemId();
        // The tab data receives the stat target, which here is the constant "::NoStatTarget::".
        PopularFeedTabsView.PopularFeedData popularFeedData = new PopularFeedTabsView.PopularFeedData(getTargetId());
        arrayList.add(new FeedSingleDao(str, feedItemType, popularFeedData, itemId));
        return arrayList;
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
