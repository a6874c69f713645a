package article

import app.feed12.ArticleContentFragment
import app.feed12.ArticleWatcherFragment

/** The watched article's content (id, creator, body), which the full-screen podcast player reads its audio from. */
fun ArticleWatcherFragment.getMediaSource(): ArticleContentFragment = articleContentFragment
