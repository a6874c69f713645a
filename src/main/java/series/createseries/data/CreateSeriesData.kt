package series.createseries.data

import com.meltatra.longtunman.feature.series.createSeries.common.vm.CreateSeriesFlowViewModel

/** The create-series form as the flow's pages read it from their host (CreateSeriesFlowViewModel.FlowDataProvider). */
typealias CreateSeriesData = () -> CreateSeriesFlowViewModel.Data
