/*
 * Callback that receives the FeedAdViewData of an ad once it is attached.
 */
package app.feature.contract;

import com.meltatra.longtunman.common.feed.view.ad.FeedAdViewData;

public interface AdAttachListener {
  void onAdAttached(FeedAdViewData adViewData);
}
