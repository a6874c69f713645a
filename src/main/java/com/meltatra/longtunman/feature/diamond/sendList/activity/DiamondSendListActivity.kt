/*
 * Hosts the diamond send list for one article as a dialog-style fragment over an empty activity
 * window. createIntent packs the article id together with slide-in-from-bottom and no-motion
 * animation resources into the intent extras. setupContent then hands all of those extras
 * unchanged to the fragment, so the fragment reads the article id from the same keys.
 */
package com.meltatra.longtunman.feature.diamond.sendList.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.meltatra.longtunman.R
import diamond.DiamondSendListBottomSheetFragment as DiamondSendListFragment

class DiamondSendListActivity : DiamondSendListActivityBase() {

    override val screenName: String? = null

    companion object {

        /**
         * @param articleId id of the article whose diamond send list is shown.
         * This parameter must NOT be null.
         */
        fun createIntent(context: Context, articleId: String): Intent =
            Intent(context, DiamondSendListActivity::class.java).also {
                // The fragment receives this key through the forwarded extras, so it must match
                // the key that the fragment reads.
                it.putExtra("DIAMOND_SEND_LIST_ARTICLE_ID", articleId)

                // The opening slides in from the bottom. The other three transitions use
                // slide_none, so the page behind does not move.
                it.putExtra(
                    "ACTIVITY_OPEN_PAGE_IN_ANIMATION",
                    R.anim.slide_in_bottom_full
                )
                it.putExtra(
                    "ACTIVITY_OPEN_PAGE_OUT_ANIMATION",
                    R.anim.slide_none
                )

                it.putExtra(
                    "ACTIVITY_CLOSE_PAGE_IN_ANIMATION",
                    R.anim.slide_none
                )
                it.putExtra(
                    "ACTIVITY_CLOSE_PAGE_OUT_ANIMATION",
                    R.anim.slide_none
                )
            }
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        // A bare View is used as content so that the activity draws nothing of its own and the
        // fragment carries the visible UI.
        setContentView(View(this))
        hideStatusBar()

        val donationSendListFragment =
            DiamondSendListFragment.newInstance(intent?.extras)
        donationSendListFragment.show(supportFragmentManager, donationSendListFragment.javaClass.simpleName)
    }
}
