/*
 * Shows a voucher feed for a slug and an optional merchant id, with a toolbar that has a title and
 * a "my vouchers" button. createIntent packs the slug, type name and merchant id as extras.
 * setupContent inflates the layout, configures the toolbar and adds ReserveFeedFragment only on
 * first creation. The toolbar reports taps on its items back through setTitle2. The feed fragment
 * reports selections through onVoucherSelected, which renames the action bar.
 */
package com.meltatra.longtunman.feature.reservation.type.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.toolbar.BditToolbarData
import com.meltatra.longtunman.common.toolbar.ToolbarInnerView
import com.meltatra.longtunman.common.toolbar.ToolbarListener
import com.meltatra.longtunman.feature.reservation.myVoucher.all.activity.MyVoucherActivity
import dagger.hilt.android.AndroidEntryPoint
import app.binding.VoucherTypeBinding2 as VoucherTypeBinding
import app.hilt.ReserveFeedFragment

@AndroidEntryPoint
class VoucherTypeActivity : HiltVoucherTypeActivity(),
    ToolbarListener,
    ReserveFeedFragment.VoucherSelectionListener
{
    override val screenName: String? = null
    private lateinit var binding: VoucherTypeBinding

    companion object {
        private const val IN_EX_SLUG = "IN_EX_SLUG"
        private const val IN_EX_TYPE_NAME = "IN_EX_TYPE_NAME"
        private const val IN_EX_MERCHANT_ID = "IN_EX_MERCHANT_ID"
        fun createIntent(context: Context, slug: String, merchantId: String?, typeName: String?): Intent {
            return Intent(context, VoucherTypeActivity::class.java)
                .apply {
                    putExtra(IN_EX_SLUG, slug)
                    putExtra(IN_EX_TYPE_NAME, typeName)
                    putExtra(IN_EX_MERCHANT_ID, merchantId)
                }
        }
    }

    override fun setupContent(savedInstance: Bundle?) {
        binding = VoucherTypeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        // Skipped when a saved state exists, so the restored feed fragment is kept instead of
        // being replaced.
        savedInstance ?: addTypeFragment()
    }

    private fun addTypeFragment() {
        val slug: String? = intent.getStringExtra(IN_EX_SLUG)
        val merchantId: String? = intent.getStringExtra(IN_EX_MERCHANT_ID)
        // With no slug, no feed fragment is added.
        slug?.let {
            val fm = supportFragmentManager
            val fragmentTransaction = fm.beginTransaction()
            val fragment = ReserveFeedFragment.newInstance(it, merchantId)
            fragmentTransaction.replace(R.id.fragmentContainer, fragment)
            fragmentTransaction.commit()
        }
    }

    // Overwrites the action bar title with the title the feed fragment reports for the selected
    // voucher.
    override fun onVoucherSelected(title: String) {
        val toolbarTitle: String = title
        supportActionBar?.title = toolbarTitle
    }

    private fun setupToolbar() {
        binding.toolbar.bditToolbar.also {
            setSupportActionBar(it)
        }
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }

        binding.toolbar.bditToolbar.run {
            // Registers this activity as the toolbar listener, so setTitle2 receives the ids of
            // the items bound below.
            setupViewListener(this@VoucherTypeActivity)
            // The title text is resolved as type name ?: slug.orEmpty(), because orEmpty binds
            // tighter than the elvis operator. For example, with no type name and slug "spa" the
            // title is "spa", and with neither extra it is "".
            bindData("", BditToolbarData(
                titleGroup = listOf(
                    ToolbarInnerView.Data.StandardTextItem(
                        id = "ID_TOOLBAR_TITLE",
                        null,
                        text = intent.getStringExtra(IN_EX_TYPE_NAME)
                            ?: intent.getStringExtra(IN_EX_SLUG)
                            .orEmpty()
                    )
                ),
                endGroup = listOf(
                    ToolbarInnerView.Data.StandardIconButtonItem(
                        id = "ID_MY_VOUCHER",
                        null,
                        "nav:reserve_purchased",
                        src = R.drawable.ic_reserve_purchased
                    )
                )
            ))
        }
    }

    // Only "ID_MY_VOUCHER" triggers an action, which opens MyVoucherActivity. Any other id,
    // including the title item's, is ignored.
    override fun setTitle2(id: String) {
        when(id) {
            "ID_MY_VOUCHER" -> {
                startActivity(MyVoucherActivity.createIntent(this))
            }
        }
    }
}
