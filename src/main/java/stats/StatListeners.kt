package stats

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.stat2.StatTracker
import app.stat3.StatTargetProvider
import app.stats.ListenerHost

/**
 * The target goes to the container's sink the first time the container sees it; the container
 * keeps the targets it has seen until its list is reset.
 */
fun ListenerHost.attachStatListener(collectStatTargetData: StatTracker.StatTarget) {
    val container = getContainer() ?: return
    if (container.childIds.add(collectStatTargetData)) {
        container.getStatCollector().collect(collectStatTargetData.action, collectStatTargetData.target)
    }
}

/**
 * A row's stat target: the row view's own, or that of the first view inside it that has one.
 */
private fun View.rowStatTarget(): StatTracker.StatTarget? =
    (this as? StatTargetProvider)?.statCollectStatTarget()
        ?: (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.rowStatTarget() }

/**
 * Hands the host each row's stat target as the row is attached to its list.
 */
class CollectStatListener(private val host: ListenerHost) : RecyclerView.OnChildAttachStateChangeListener {
    override fun onChildViewAttachedToWindow(view: View) {
        view.rowStatTarget()?.let(host::attachListener)
    }

    override fun onChildViewDetachedFromWindow(view: View) {}
}

/**
 * Hands the host the stat targets of the rows shown after each scroll.
 */
class ScrollStatListener(private val host: ListenerHost) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        recyclerView.children.forEach { row -> row.rowStatTarget()?.let(host::attachListener) }
    }
}
