/*
 * Hosts DiamondPurchaseFragment beneath a toolbar titled with the in-app purchase string.
 * createIntent stores an optional diamond count under an extra key, and setupContent hands all of
 * the intent's extras to the fragment.
 */
package com.meltatra.longtunman.feature.diamond.purchasing.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.binding.ActivityDiamondPurchasingBinding
import com.meltatra.longtunman.R
import app.hilt.fragment5.DiamondPurchaseFragment

class DiamondPurchasingActivity : DiamondPurchasingActivityBase() {
    companion object {
        /**
         * diamondsToBeSent defaults to null when callers don't request a specific amount.
         */
        fun createIntent(context: Context, diamondsToBeSent: Int? = null) =
            Intent(context, DiamondPurchasingActivity::class.java).apply {
                this.putExtra("DIAMOND_PURCHASING_DIAMONDS_TO_BE_SENT", diamondsToBeSent)
            }
    }

    override val screenName: String? = null
    private lateinit var binding: ActivityDiamondPurchasingBinding

    override fun setupContent(savedInstanceState: Bundle?) {
        binding = ActivityDiamondPurchasingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupActionBar()

        // Adding only on first creation stops recreation from building a fresh fragment over the
        // one the fragment manager restores.
        if (savedInstanceState == null) {
            addContentFragment()
        }
    }

    private fun addContentFragment() {
        // replace clears anything already in the container before the fragment is placed.
        supportFragmentManager.beginTransaction().also {
            it.replace(
                R.id.fragment_container,
                DiamondPurchaseFragment.newInstance(intent.extras)
            )
        }.commit()
    }

    private fun setupActionBar() {
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setTitle(getString(R.string.more__iap))
        }
    }
}
