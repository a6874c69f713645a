/*
 * Checks that unlocking a locked security spends one of the user's energy. readEnergy stores
 * user-feed-4's remaining energy before each test. The test opens security-feed-2, waits for its
 * newest post and its "+1" row, taps the unlock container, and expects the older post and one less
 * energy on the server. lockAgain removes every unlock record and puts the stored energy back.
 */
package com.meltatra.longtunman.feature.stockDetail

import android.view.View
import com.meltatra.longtunman.R
import com.meltatra.longtunman.TestLongTunManApplication
import com.meltatra.longtunman.feature.auth.click
import com.meltatra.longtunman.feature.auth.open
import com.meltatra.longtunman.feature.auth.shownTexts
import com.meltatra.longtunman.feature.auth.signIn
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.stockDetail.activity.StockDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A locked security shows its newest post and how many more there are; the more-posts row unlocks them with one
 * of the user's energy, and all its posts show.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class UnlockWithEnergyJobTest {
    private val data get() = TestLongTunManApplication.server.data

    /**
     * single throws if no user, or more than one, has the id user-feed-4.
     */
    private fun investor() = (data["users"] as List<*>).map { it as Map<*, *> }.single { it["id"] == "user-feed-4" }
    private var energy = 0

    @Before
    fun readEnergy() {
        // The cast fails unless the server stores the energy as an Int.
        energy = investor()["remaining_energy"] as Int
    }

    @After
    fun lockAgain() {
        data.remove("invest_unlocks")
        // Rebuilds the users list and replaces only user-feed-4's map with a copy whose
        // remaining_energy is the value stored in readEnergy.
        data["users"] = (data["users"] as List<*>).map { (it as Map<*, *>).let { user -> if (user["id"] == "user-feed-4") user + ("remaining_energy" to energy) else user } }
    }

    @Test
    fun theMorePostsRowUnlocksTheSecuritysPosts() {
        signIn("+66811110004")
        val stock = open(StockDetailActivity::class.java, StockDetailActivity.newInstance(RuntimeEnvironment.getApplication(), "security-feed-2"))
        // "+1" is the more-posts row's count of the single hidden post.
        waitFor("the newest post and the more-posts row") { stock.shownTexts().takeIf { "Maple Lane opens a second plant" in it && "+1" in it } }
        click(stock.requireViewById<View>(R.id.vUnlockContainer))
        // Waits until the older post shows and the "+1" row is gone.
        waitFor("the older post") { stock.shownTexts().takeIf { "Maple Lane's quiet quarter" in it && "+1" !in it } }
        // For example, a user who starts with 5 energy must be left with 4.
        assertEquals(energy - 1, investor()["remaining_energy"])
    }
}
