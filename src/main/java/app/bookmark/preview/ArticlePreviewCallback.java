/*
 * Joins SeeMoreView.Listener and ArticlePreviewView.ArticleListener into one type and adds no
 * members of its own.
 */
package app.bookmark.preview;

import com.meltatra.longtunman.feature.bookmark.view.ArticlePreviewView;

import app.engagement.ui.SeeMoreView;

public interface ArticlePreviewCallback extends SeeMoreView.Listener, ArticlePreviewView.ArticleListener {

}
