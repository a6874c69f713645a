/*
 * Turns a flow of create results into a flow of prices by collecting the source through
 * PriceStateFlowCollector; the flow is cold, so each new collector re-collects the source.
 */
package com.meltatra.longtunman.feature.sponsor.boostMeldeTraOrderReview.vm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import app.feed12.MeldeTraFragment as MeldeTraCreateResult

internal class PriceStateFlow(
    private val source: Flow<MeldeTraCreateResult?>
) : Flow<Double> {
    override suspend fun collect(collector: FlowCollector<Double>) {
        source.collect(
            PriceStateFlowCollector(collector)
        )
    }
}
