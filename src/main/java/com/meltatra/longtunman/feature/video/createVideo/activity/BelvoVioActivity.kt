/*
 * Places a single BelvoVioFragment in the activity and provides an activity-scoped
 * BelvoVioFlowViewModel, whose Data the fragment reads through getFlowData.
 */
package com.meltatra.longtunman.feature.video.createVideo.activity

import androidx.activity.viewModels

import app.belvovio.BelvoVioFragment

import com.meltatra.longtunman.feature.composer.flow.viewModel.ComposerFlowViewModel
import com.meltatra.longtunman.feature.video.createVideo.flow.BelvoVioFlowViewModel

/**
 * Hosts BelvoVioFragment and hands it this activity's flow data.
 */
class BelvoVioActivity : BelvoVioActivityBase(), BelvoVioFragment.FlowDataHost {
    override fun loadContent() {
        val fragment = BelvoVioFragment.newInstance()
        replaceFragment(fragment, fragment.javaClass.simpleName)
    }

    /**
     * The nullable cast passes a null data through, but throws ClassCastException if data holds
     * some other non-null type.
     */
    override fun getFlowData(): BelvoVioFlowViewModel.Data? =
        viewModel.data as BelvoVioFlowViewModel.Data?

    override fun provideFlowViewModel(): ComposerFlowViewModel {
        val vm: BelvoVioFlowViewModel by viewModels()
        return vm
    }

    companion object
}
