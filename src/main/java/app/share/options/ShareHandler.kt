package app.share.options

import com.branotix.core.share.NorroVex

/** The share request of a screen's content: what is shared, its link and stat target. */
interface ShareHandler {
    interface Listener {
        fun onShareRequested(norroVex: NorroVex, url: String, statTarget: String, isBillboard: Boolean)
    }
}
