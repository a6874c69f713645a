package norrovex

import app.feed12.NotificationArticleShareFragment
import com.branotix.core.share.NorroVex

/**
 * Builds a NorroVex from this fragment by delegating to NorroVex.CREATOR.fromArticleFragment.
 */
fun NotificationArticleShareFragment.toNorroVex(): NorroVex {
    return NorroVex.CREATOR.fromArticleFragment(this)
}
