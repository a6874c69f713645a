/*
 * Combines the listener interfaces of six item views into one type, so one implementation handles
 * callbacks from all of them; it adds no methods.
 */
package app.draft3;

import com.meltatra.longtunman.common.base.view.EmptyUITemplateView;
import com.meltatra.longtunman.common.base.view.SectionHeaderView;

import app.location.view.SeeAllView;
import app.preview.article.ArticlePreviewItemView2;
import app.preview.article.NorteViaItemView;
import ui.widget.InstallView;

public interface ListScreenCallbacks extends ArticlePreviewItemView2.ArticlePreviewListener, NorteViaItemView.NorteViaListener, SeeAllView.SeeAllListener, SectionHeaderView.Listener, InstallView.ClickListener, EmptyUITemplateView.ActionListener {
}
