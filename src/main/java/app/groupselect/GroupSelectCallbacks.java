/*
 * Merges six listener interfaces from feed, template, episode and install views into one type
 * without adding methods. A single object can therefore receive all of their callbacks.
 */
package app.groupselect;

import com.meltatra.longtunman.common.base.view.EmptyUITemplateView;

import app.feed.view.EpisodeMoreView;
import app.feed.view.FeedArticlePreviewView;
import app.feed.view.NorteViaStatView;
import app.feed.view.NorteViaView2;

import ui.widget.InstallView;

public interface GroupSelectCallbacks extends NorteViaView2.SeriesClickListener, FeedArticlePreviewView.Listener, NorteViaStatView.SeriesListener, InstallView.ClickListener, EmptyUITemplateView.ActionListener, EpisodeMoreView.EpisodeListener {
}
