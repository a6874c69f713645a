/*
 * Merges the article-preview and account-selector listener contracts so one object can implement
 * both.
 */
package app.share.account2;

import app.article2.ArticlePreviewContainer;

import com.meltatra.longtunman.feature.share.createShare.view.AccountSelectorView;

public interface ShareAccountListener extends ArticlePreviewContainer.ArticleListener, AccountSelectorView.Listener {

}
