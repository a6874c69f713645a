package app.mapper

import app.feed12.TopicShortWithIntroductionFragment
import com.meltatra.longtunman.feature.topic.view.TopicView
import mapper.TopicDataMapper

/** The topic row's data for this topic, with the row's default look. */
fun TopicShortWithIntroductionFragment.toTopicView(statTarget: String): TopicView.Data =
    TopicDataMapper.toTopicData(this, statTarget, TopicView.ViewUIData())
