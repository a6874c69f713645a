package app.valmeza

import app.base.ListLoaderViewModel
import app.stat2.SinkManager

abstract class BaseSinkViewModel(
    sinkManager: SinkManager
) : ListLoaderViewModel(sinkManager) {

    /**
     * Exposes the same SinkManager that was passed to the base class.
     */
    override val statCollector: SinkManager = sinkManager

    abstract fun setTargetId(targetId: String)
}
