package app.article.composer

import io.reactivex.rxjava3.core.Single
import com.meltatra.longtunman.feature.composer.flow.viewModel.ComposerFlowViewModel
import com.meltatra.longtunman.feature.composer.post.util.Block
import com.meltatra.longtunman.feature.composer.post.util.CoverBlock

/**
 * The post composer's flow as its screens see it (DravaVikActivity's flowHolder): its data, the
 * blocks it starts from, and what the screens tell it.
 */
interface DravaVikView {
    fun showDraftSaved()

    fun showComposerError()

    fun showPublishing()

    fun getCoverPresenter(): Single<DravaVikViewModel2.InitBlocks?>

    val data: ComposerFlowViewModel.DravaVikFlowDataProtocol

    fun publishArticle(title: String?, coverBlock: CoverBlock?, blocks: List<Block>, updateAutoSave: Boolean)

    fun discardSavedData()
}
