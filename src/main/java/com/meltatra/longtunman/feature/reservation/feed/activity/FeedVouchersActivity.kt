/*
 * Shows the voucher feed screen. createIntent packs a voucher feed bundle and a title string
 * resource into the intent. setupToolbar reads that title back and adds an end button that opens
 * the purchased-voucher list.
 */
package com.meltatra.longtunman.feature.reservation.feed.activity

import android.content.Context
import android.content.Intent
import app.feed6.FeedFragment
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.toolbar.BditToolbarData
import com.meltatra.longtunman.common.toolbar.ToolbarInnerView
import com.meltatra.longtunman.common.toolbar.ToolbarListener
import com.meltatra.longtunman.feature.reservation.myVoucher.all.activity.MyVoucherActivity

class FeedVouchersActivity : FeedVouchersActivityBase(), ToolbarListener {
    companion object {
        /**
         * Extras are matched by key: setupToolbar reads EX_TITLE_RES back, while
         * EX_FEED_FRAGMENT_BUNDLE is not read in this class.
         */
        fun createIntent(context: Context): Intent {
            val intent = Intent(context, FeedVouchersActivity::class.java)
            intent.putExtra(
                "EX_FEED_FRAGMENT_BUNDLE",
                FeedFragment.createVoucherFeedBundle(),
            )
            intent.putExtra(
                "EX_TITLE_RES",
                R.string.feed__voucher_all_title,
            )
            return intent
        }
    }

    override fun setupToolbar() {
        super.setupToolbar()
        // The toolbar is nullable; when it is null, neither the listener nor the data below is
        // set.
        toolbar?.setupViewListener(this)
        toolbar?.bindData(
            "",
            BditToolbarData(
                titleGroup = listOf(
                    ToolbarInnerView.Data.StandardTextItem("ID_TOOLBAR_TITLE", null, text = resources.getString(intent.getIntExtra("EX_TITLE_RES", 0)))
                ),
                endGroup = listOf(
                    // icon is a drawable resource id
                    ToolbarInnerView.Data.StandardIconButtonItem("ID_MY_VOUCHER", null, viewTag = "nav:reserve_purchased", src = 2131231402)
                ),
            ),
        )
    }

    /**
     * Acts only on ID_MY_VOUCHER, the id of the end-group button bound in setupToolbar; any other
     * id is ignored.
     */
    override fun setTitle2(id: String) {
        when (id) {
            "ID_MY_VOUCHER" -> {
                startActivity(MyVoucherActivity.createIntent(this))
            }
        }
    }
}
