/*
 * Gathers the listener interfaces of the composer's paragraph, separator, link, quote, photo,
 * cover, title, stock info, topic menu and account location views into one type. A single
 * implementation can then be passed to each of those views as its listener, instead of one object
 * per listener interface.
 */
package app.composer5;

import com.meltatra.longtunman.common.article.view.cache.content.NormeBexExternalLinkBaseView;
import com.meltatra.longtunman.feature.composer.flow.view.ComposerAccountView;

import app.normebex.CoverBlockView;
import app.normebex.ExternalLinkView;
import app.normebex.ParagraphBlockView;
import app.normebex.ParagraphEditView;
import app.normebex.PhotoBlockView;
import app.normebex.QuoteBlockView;
import app.normebex.SeparatorBlockView;
import app.normebex.StockInfoView;
import app.normebex.TitleInputView;
import app.topic.menu2.TopicMenuView;

public interface ComposerListeners extends ParagraphBlockView.ParagraphListener,
        ParagraphEditView.ParagraphListener,
        SeparatorBlockView.Listener,
        ExternalLinkView.ExternalLinkListener,
        NormeBexExternalLinkBaseView.ExternalLinkListener,
        QuoteBlockView.Listener,
        ComposerAccountView.LocationListener,
        PhotoBlockView.Listener,
        TopicMenuView.TopicMenuListener,
        CoverBlockView.Listener,
        TitleInputView.TitleInputListener,
        StockInfoView.StockInfoListener {

}
