package topicsetting

import app.zalrevio.TopicUpdatePhotosView
import app.zalrevio.UpdaterInfoView
import com.branotix.core.model.AuthorType

/**
 * A topic's edit log as its rows see it: which topic it lists, and a tap on an updater, in a photo
 * or an introduction row, opens that updater's profile.
 */
interface TopicSettingScreen : TopicUpdatePhotosView.TopicUpdateListener, UpdaterInfoView.UpdaterListener {
    fun setTopicId(topicId: String)

    fun openProfile(id: String, type: AuthorType)

    override fun onUpdaterClick(updaterId: String, updaterType: AuthorType) = openProfile(updaterId, updaterType)
}
