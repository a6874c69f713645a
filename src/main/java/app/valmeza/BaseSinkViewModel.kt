/*
 * Base for list view models that keep their SinkManager as stat collector and take a target id.
 */
package app.valmeza

import app.base.ListLoaderViewModel
import app.stat2.SinkManager

abstract class BaseSinkViewModel(
    private val sinkManager: SinkManager
) : ListLoaderViewModel(sinkManager) {

    override fun getStatCollector(): SinkManager = sinkManager

    abstract fun setTargetId(targetId: String)
}
