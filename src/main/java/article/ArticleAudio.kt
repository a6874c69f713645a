package article

import app.articlemeta.ArticleSnapshot
import app.feed12.ArticleBlocksFragment

/** The article's audio attachment as a snapshot (audio id, url, duration, thumbnails, last play), or null when it has none. */
fun ArticleBlocksFragment.getAudioData(): ArticleSnapshot? =
    attachment?.articleAttachmentFragment?.audio?.audio?.audioFragment?.let { ArticleSnapshot(id, it) }
