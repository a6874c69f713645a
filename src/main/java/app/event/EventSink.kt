package app.event

import com.meltatra.longtunman.feature.topic.data.TopicData

/**
 * Where a topic screen's host collects the topics the user picks (TopicSearchFragment's selected
 * topics), handed on to the topic lists it shows.
 */
typealias EventSink = io.reactivex.rxjava3.subjects.BehaviorSubject<List<TopicData>>
