/*
 * Lookups for feed items: all items, recent items, or one by string id.
 */
package app.feature.list;

import app.feed.dao.FeedItem;
import java.util.List;

public interface ItemRepository {
    List listItems();

    List listRecent();

    FeedItem findItem(String id);
}
