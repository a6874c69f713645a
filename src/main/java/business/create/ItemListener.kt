package business.create

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.business.view.ActionView
import app.business.view.BusinessView

/**
 * What the business account list asks of its router (BusinessCreateRouter): create a business, or
 * open a picked one. The list (ComposerMenuAdapter) hands the router to its rows as their
 * listener, so this is the business row's and the create row's listener type too.
 */
interface ItemListener : BusinessView.BusinessListener, ActionView.ActionListener {
    fun load()

    fun openBusiness(businessId: String)

    override fun onBusinessClicked(pageId: String) = openBusiness(pageId)

    override fun onActionClicked() = load()

    /** The screen that registered the create-business launcher; the created business comes back to it. */
    interface ResultLauncherHost {
        fun getActivityResultLauncher(): ActivityResultLauncher<Intent>
    }

    /** The business account screen, which hosts the launcher the router starts. */
    interface Handler : ResultLauncherHost
}
