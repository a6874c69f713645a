/*
 * Fills in omitted trailing arguments for FeedRepository queries, then forwards all arguments in
 * order to the matching repository method. Each bridge reads defaultsMask, where bit 1 << i stands
 * for the i-th parameter after _this, and replaces only the flagged values; unflagged arguments
 * pass through unchanged. The marker must be null, or the bridge throws
 * UnsupportedOperationException before the mask is looked at. The defaults are false for booleans,
 * null for optional strings, an empty list for items, and 10 for the two menu limits.
 */
package app.feed7;

import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedHomeViewModelImpl;

import app.schema.FeedMode;

import app.util.AbstractQueueBase;

import app.paging.RangeResult;
import io.reactivex.rxjava3.core.Single;

import java.util.Calendar;
import java.util.List;

public abstract class FeedDefaults {
    public static Single<RangeResult<?>> getFeed(FeedRepository _this, FeedMode mode, String cursor, int limit, boolean flag, boolean otherFlag, boolean thirdFlag, int defaultsMask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getFeed");
        }
        // Bit 8 is parameter index 3 (flag). For example, mask 0x18 resets flag and otherFlag to
        // false but leaves thirdFlag as passed.
        if ((defaultsMask & 8) != 0) {
            flag = false;
        }
        if ((defaultsMask & 0x10) != 0) {
            otherFlag = false;
        }
        if ((defaultsMask & 0x20) != 0) {
            thirdFlag = false;
        }
        return _this.getFeed(mode, cursor, limit, flag, otherFlag, thirdFlag);
    }

    public static Single<RangeResult<?>> getQuestionArticles(FeedRepository _this, String id, String cursor, int limit, String extra, String secondExtra, int defaultsMask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getQuestionArticles");
        }
        // extra and secondExtra are indices 3 and 4, so mask 0x18 sends null for both; a mask of
        // 0x8 nulls only extra.
        if ((defaultsMask & 0x8) != 0) {
            extra = null;
        }
        if ((defaultsMask & 0x10) != 0) {
            secondExtra = null;
        }
        return _this.getQuestionArticles(id, cursor, limit, extra, secondExtra);
    }

    public static Single<RangeResult<?>> getFeedQuestionsByCategory(FeedRepository _this, String id, String cursor, int limit, boolean flag, int defaultsMask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getFeedQuestionsByCategory");
        }
        if ((defaultsMask & 0x8) != 0) {
            flag = false;
        }
        return _this.getFeedQuestionsByCategory(id, cursor, limit, flag);
    }

    public static Single<RangeResult<?>> getAccountFeedWithUploads(FeedRepository _this, String id, String cursor, Calendar date, int limit, List items, int defaultsMask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getAccountFeedWithUploads");
        }
        // Bit 0x10 is index 4, the items list, which becomes an empty list rather than null.
        if ((defaultsMask & 0x10) != 0) {
            items = AbstractQueueBase.emptyList();
        }
        return _this.getAccountFeedWithUploads(id, cursor, date, limit, items);
    }

    public static Single<RangeResult<?>> loadHomeMenus(FeedRepository _this, String cursor, FeedHomeViewModelImpl.HomeMenuData menuData, int limit, int defaultsMask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loadHomeMenus");
        }
        // limit is the third parameter here, index 2, hence bit 0x4. With mask 0x4, 10 is sent
        // whatever value limit held.
        if ((defaultsMask & 0x4) != 0) {
            limit = 10;
        }
        return _this.loadHomeMenus(cursor, menuData, limit);
    }

    public static Single<RangeResult<?>> getInvestInstitutionMenus(FeedRepository _this, String cursor, int limit, int defaultsMask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getInvestInstitutionMenus");
        }
        // limit sits at index 1 in this bridge, so the same default of 10 is keyed on bit 0x2
        // instead of 0x4.
        if ((defaultsMask & 0x2) != 0) {
            limit = 10;
        }
        return _this.getInvestInstitutionMenus(cursor, limit);
    }
}
