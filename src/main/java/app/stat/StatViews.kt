package app.stat

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import com.branotix.sink.manager.SinkProtocol
import com.branotix.sink.manager.resolveClient
import com.branotix.sink.models.StatActionDto

/**
 * Records [statAction] on [statTarget] through the client of this view's context.
 */
fun View.recordStat(
    statTarget: String,
    statAction: StatActionDto.ActionType
) {
    context.resolveClient()
        .collectStat(statTarget, statAction)
}

/**
 * Reports the stat target to the [SinkProtocol] of this view's fragment, else to its context
 * as a [SinkProtocol], else directly through the client of its context.
 */
fun View.reportStatTarget(
    daoId: String,
    collectStatTargetData: SinkProtocol.StatTarget
) {
    try {
        // findFragment throws when the view has no fragment, and the cast throws when the fragment
        // isn't a SinkProtocol. Any exception here, including one from collectStat, moves on to
        // the next option.
        findFragment<Fragment>()
            .let { it as SinkProtocol }
            .collectStat(daoId, collectStatTargetData)
    } catch (e: Exception) {
        try {
            (context as SinkProtocol).collectStat(daoId, collectStatTargetData)
        } catch (e: Exception) {
            // Last fallback. It reports only the target and action, so daoId is not passed on.
            context.resolveClient()
                .collectStat(collectStatTargetData.target, collectStatTargetData.action)
        }
    }
}
