package business.create

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

/**
 * What the business account list asks of its router (BusinessCreateRouter): create a business, or
 * open a picked one.
 */
interface ItemListener {
    fun load()

    fun openBusiness(businessId: String)

    /** The screen that registered the create-business launcher; the created business comes back to it. */
    interface ResultLauncherHost {
        fun getActivityResultLauncher(): ActivityResultLauncher<Intent>
    }

    /** The business account screen, which hosts the launcher the router starts. */
    interface Handler : ResultLauncherHost
}
