package com.meltatra.longtunman.feature.reservation.detail.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.binding.ActivityVoucherDetailBinding
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.toolbar.BditToolbarData
import com.meltatra.longtunman.common.toolbar.ToolbarInnerView
import com.meltatra.longtunman.common.toolbar.ToolbarListener
import reservation.detail.VoucherDetailFragment

/**
 * Container activity that hosts [VoucherDetailFragment] for a single voucher detail view.
 *
 * Receives the voucher ID via Intent extra and configures a standard toolbar with a title
 * and a share/options icon that triggers the fragment's options dialog.
 */
class VoucherDetailActivity : VoucherDetailActivityBase(), ToolbarListener {

    private lateinit var binding: ActivityVoucherDetailBinding

    override val screenName: String? = null

    /**
     * Returns null until the fragment is committed, or when no voucher ID was supplied.
     */
    private fun findVoucherDetailFragment(): VoucherDetailFragment? =
        supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? VoucherDetailFragment

    private fun addVoucherDetailFragment() {
        // Without the voucher ID extra, no fragment is added and the container stays empty.
        intent.getStringExtra(IN_EX_VOUCHER_ID)?.let { voucherId ->
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.fragmentContainer, VoucherDetailFragment.newInstance(voucherId))
            transaction.commit()
        }
    }

    override fun setupContent(bundle: Bundle?) {
        binding = ActivityVoucherDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()

        // Only on first creation: after recreation the FragmentManager restores the fragment
        // itself, and replacing it again would throw away the restored instance.
        if (bundle == null) {
            addVoucherDetailFragment()
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar.bditToolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }

        // Icon button taps reach this activity through setTitle2.
        binding.toolbar.bditToolbar.setupViewListener(this)

        binding.toolbar.bditToolbar.bindData(
            "ID_TOOLBAR",
            BditToolbarData(
                titleGroup = listOf(
                    ToolbarInnerView.Data.StandardTextItem(
                        "ID_TOOLBAR_TITLE",
                        null,
                        text = getString(R.string.voucher__detail_title)
                    )
                ),
                endGroup = listOf(
                    ToolbarInnerView.Data.StandardIconButtonItem(
                        "ID_TOOLBAR_SHARE_OPTION",
                        null,
                        "reserve:detail:share_option",
                        R.drawable.ico_24_reservation_share_option
                    )
                )
            )
        )
    }

    override fun setTitle2(id: String) {
        // Must match the button ID passed to bindData in setupToolbar; taps from any other toolbar
        // ID are ignored.
        if (id == "ID_TOOLBAR_SHARE_OPTION") {
            findVoucherDetailFragment()?.showOptionsDialog()
        }
    }

    companion object {
        private const val IN_EX_VOUCHER_ID = "IN_EX_VOUCHER_ID"

        /**
         * Creates an [Intent] to launch this activity with the given voucher ID.
         *
         * @param context context used to create the intent.
         * @param voucherId unique identifier of the voucher to display.
         * @return configured [Intent] targeting [VoucherDetailActivity].
         */
        fun createIntent(context: Context, voucherId: String): Intent =
            Intent(context, VoucherDetailActivity::class.java).apply {
                // Read back under the same key by addVoucherDetailFragment.
                putExtra(IN_EX_VOUCHER_ID, voucherId)
            }
    }

}
