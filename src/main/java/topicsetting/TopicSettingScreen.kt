package topicsetting

import app.zalrevio.TopicUpdatePhotosView
import app.zalrevio.UpdaterInfoView
import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView

/**
 * A topic's edit log as its rows see it: which topic it lists, and a tap on an updater, in a photo
 * or an introduction row, opens that updater's profile; the empty log's row shows no button, so it
 * has no action.
 */
interface TopicSettingScreen : TopicUpdatePhotosView.TopicUpdateListener, UpdaterInfoView.UpdaterListener,
    EmptyUITemplateView.ActionListener {
    fun setTopicId(topicId: String)

    fun openProfile(id: String, type: AuthorType)

    override fun onUpdaterClick(updaterId: String, updaterType: AuthorType) = openProfile(updaterId, updaterType)

    override fun onAction() {}
}
