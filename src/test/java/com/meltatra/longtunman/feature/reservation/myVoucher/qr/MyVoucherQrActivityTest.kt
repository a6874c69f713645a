/*
 * Sets up a held voucher and a logo on its merchant before the test and undoes both after. The
 * test opens the code screen directly by the voucher's code, checks the masked code and opens the
 * photo viewer from the merchant's photo. It then confirms Use now and checks the redeem on the
 * server's unit record rather than on screen.
 */
package com.meltatra.longtunman.feature.reservation.myVoucher.qr

import android.view.View
import android.widget.Button
import androidx.fragment.app.DialogFragment
import com.meltatra.longtunman.R
import com.meltatra.longtunman.TestLongTunManApplication
import com.meltatra.longtunman.feature.auth.click
import com.meltatra.longtunman.feature.auth.find
import com.meltatra.longtunman.feature.auth.signIn
import com.meltatra.longtunman.feature.auth.started
import com.meltatra.longtunman.feature.auth.texts
import com.meltatra.longtunman.feature.auth.STEP
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.photoView.activity.PhotosViewActivity
import com.meltatra.longtunman.feature.reservation.myVoucher.HeldVoucher
import com.meltatra.longtunman.feature.reservation.myVoucher.qr.activity.MyVoucherQrActivity
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import standin.GraphqlStandInServer

/**
 * A held voucher's code screen; the merchant's photo opens the photo viewer, and Use now, confirmed, redeems the
 * unit on the server. The test gives the user the voucher.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class MyVoucherQrActivityTest {

    /**
     * A getter, so each use reads the path again from voucher-2 down to its merchant; first throws
     * if voucher-2 is missing, and the casts to mutable maps let setup and teardown write the
     * logo.
     */
    @Suppress("UNCHECKED_CAST")
    private val merchant get() = (GraphqlStandInServer.records(TestLongTunManApplication.server.data, "vouchers").first { it["id"] == "voucher-2" }["properties"] as MutableMap<String, Any?>)["merchant"] as MutableMap<String, Any?>

    /** The voucher held, its merchant with a logo. */
    @Before
    fun buyAVoucher() {
        // HeldVoucher makes the preview code from the part before the dash: GRILL-3M8D gives
        // GRILL-****, the text waited for below.
        HeldVoucher.give("GRILL-3M8D", "voucher-2", 890.0)
        merchant["logo"] = mapOf("id" to "photo-media-1", "pixelate" to "", "size" to mapOf("src" to "/photos/photo-media-1.png", "width" to 64, "height" to 64))
    }

    @After
    fun forgetIt() {
        HeldVoucher.takeBack("GRILL-3M8D")
        // Back to null, so other tests see the merchant without a logo.
        merchant["logo"] = null
    }

    @Test
    fun useNowConfirmedRedeemsTheCode() {
        signIn("+66800000063")
        val qr = Robolectric.buildActivity(MyVoucherQrActivity::class.java, MyVoucherQrActivity.createIntent(RuntimeEnvironment.getApplication(), "GRILL-3M8D")).setup().get()
        waitFor("the voucher's code", STEP) { texts(qr.window.decorView).takeIf { "GRILL-****" in it } }
        click(waitFor("the merchant's photo", STEP) { qr.findViewById<View?>(R.id.vReservationPhoto)?.takeIf { it.isShown } })
        waitFor("the photo viewer") { started(PhotosViewActivity::class.java) }

        click(waitFor("Use now enabled", STEP) { qr.findViewById<View?>(R.id.btnUseNow)?.takeIf { it.isShown && it.isEnabled } })
        // The confirm dialog is the DialogFragment under the tag BditDialogFragment; its Confirm
        // button is looked up inside that dialog's window.
        val confirm = waitFor("the confirm dialog", STEP) {
            (qr.supportFragmentManager.findFragmentByTag("BditDialogFragment") as DialogFragment?)?.dialog?.window?.decorView?.let { find<Button>(it) { button -> button.text == "Confirm" } }
        }
        click(confirm)

        val unit = GraphqlStandInServer.records(TestLongTunManApplication.server.data, "voucher_units").first { it["code"] == "GRILL-3M8D" }
        // The unit map is read again until its redeemed_time is non-null, which happens only once
        // the redeem reaches the server.
        waitFor("the unit redeemed", STEP) { unit["redeemed_time"] }
    }
}
