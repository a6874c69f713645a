package app.stat

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import app.stat2.ClientLookup
import app.stat2.StatTracker
import com.branotix.sink.models.StatActionDto

/**
 * Records [statAction] on [statTarget] through the client of this view's context.
 */
fun View.recordStat(
    statTarget: String,
    statAction: StatActionDto.ActionType
) {
    ClientLookup.resolveClient(context)
        .collectStat(statTarget, statAction)
}

/**
 * Reports the stat target to the [StatTracker] of this view's fragment, else to its context
 * as a [StatTracker], else directly through the client of its context.
 */
fun View.reportStatTarget(
    daoId: String,
    collectStatTargetData: StatTracker.StatTarget
) {
    try {
        // findFragment throws when the view has no fragment, and the cast throws when the fragment
        // isn't a StatTracker. Any exception here, including one from collectStat, moves on to
        // the next option.
        findFragment<Fragment>()
            .let { it as StatTracker }
            .collectStat(daoId, collectStatTargetData)
    } catch (e: Exception) {
        try {
            (context as StatTracker).collectStat(daoId, collectStatTargetData)
        } catch (e: Exception) {
            // Last fallback. It reports only the target and action, so daoId is not passed on.
            ClientLookup.resolveClient(context)
                .collectStat(collectStatTargetData.target, collectStatTargetData.action)
        }
    }
}

/**
 * The same calls for callers that name the file: StatViews.recordStat(view, ...).
 */
object StatViews {
    fun recordStat(view: View, statTarget: String, statAction: StatActionDto.ActionType) =
        view.recordStat(statTarget, statAction)

    fun trackAction(view: View, statTarget: String, statAction: StatActionDto.ActionType) =
        view.recordStat(statTarget, statAction)

    fun reportStatTarget(view: View, daoId: String, collectStatTargetData: StatTracker.StatTarget) =
        view.reportStatTarget(daoId, collectStatTargetData)
}
