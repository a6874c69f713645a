/*
 * Hosts the podcast composer screen. It supplies a PodcastComposerFlowViewModel as the flow view
 * model, hands that model's data to the fragment through FlowDataHost, and loads a
 * PodcastComposerFragment as its content.
 */
package com.meltatra.longtunman.feature.podcast.createPodcast.activity

import androidx.activity.viewModels
import com.meltatra.longtunman.feature.composer.flow.viewModel.ComposerFlowViewModel
import com.meltatra.longtunman.feature.podcast.createPodcast.flow.PodcastComposerFlowViewModel
import podcast.composer.PodcastComposerFragment

class PodcastComposerActivity :
    PodcastComposerActivityBase(),
    PodcastComposerFragment.FlowDataHost {
    /**
     * The cast assumes the view model's data already holds the podcast Data type; any other type
     * throws ClassCastException.
     */
    override fun getFlowData(): PodcastComposerFlowViewModel.Data =
        viewModel.data as PodcastComposerFlowViewModel.Data

    override fun provideFlowViewModel(): ComposerFlowViewModel = viewModels<PodcastComposerFlowViewModel>().value

    override fun loadContent() {
        val fragment = PodcastComposerFragment.newInstance()
        replaceFragment(fragment, fragment.javaClass.simpleName)
    }

    companion object
}
