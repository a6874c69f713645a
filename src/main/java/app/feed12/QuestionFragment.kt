/*
 * Holds one question record as a tree of immutable data classes: the outer class carries required
 * sections (subscribers, creator, topics, modification time, teaser fragment) and optional ones
 * that are null when absent. It also implements ContextStatus.ContextStatusKey. Because every
 * class here is a data class, equality and hash codes come from all constructor properties, nested
 * ones included, so two records with identical contents compare equal.
 */
package app.feed12

import app.coroutine.context.ContextStatus
import app.schema.HideAction
import app.schema.QuestionSubscribeAction
import app.schema.QuestionVoteAction

// region data classes

data class QuestionFragment(val __typename: String,
                            val modified_time: java.util.Calendar,
                            val description: String?,
                            val vote: Vote?,
                            val share: Share?,
                            val auth: Auth?,
                            val subscribe: Subscribe?,
                            val subscribers: Subscribers,
                            val creator: Creator,
                            val photos: Photos?,
                            val stat: Stat?,
                            val topics: Topics,
                            val location: Location?,
                            val questionTeaserFragment: QuestionTeaserFragment): ContextStatus.ContextStatusKey {

    data class Vote(val action: QuestionVoteAction)

    data class Share(val url: String?)

    /**
     * All four flags are non-null, so once the auth section exists each permission has a definite
     * value.
     */
    data class Auth(val can_edit: Boolean,
                    val can_engage: Boolean,
                    val can_delete: Boolean,
                    val can_feedback: Boolean)

    /**
     * Both timestamps are nullable independently of each other and of the required id and action.
     */
    data class Subscribe(val id: String,
                         val action: QuestionSubscribeAction,
                         val acknowledged_time: java.util.Calendar?,
                         val last_answered_time: java.util.Calendar?)

    data class Subscribers(val count: Int)

    data class Creator(val id: String,
                       val name: String?,
                       val hide: Hide?,
                       val profile: Profile?)

    data class Hide(val action: HideAction)

    data class Profile(val photo: Photo?)

    /**
     * Both size variants are required here, unlike the nullable photo field in Profile that holds
     * this object.
     */
    data class Photo(val id: String,
                     val pixelate: String,
                     val sizeS: SizeS,
                     val sizeM: SizeM)

    data class SizeS(val __typename: String,
                     val photoFragment: PhotoFragment)

    data class SizeM(val __typename: String,
                     val photoFragment: PhotoFragment)

    data class SizeFullscreen(val __typename: String,
                              val photoFragment: PhotoFragment)

    data class Photos(val range: Range)

    /**
     * Range holds photo entries; Range1 holds topic entries and adds a nullable before string.
     */
    data class Range(val data: List<Data>)

    data class Data(val id: String,
                    val pixelate: String,
                    val sizeFullscreen: SizeFullscreen)

    data class Stat(val click: Click)

    /**
     * The share count can be null even when the click section is present.
     */
    data class Click(val share: Int?)

    data class Topics(val range: Range1)

    data class Range1(val before: String?,
                      val data: List<Data1>)

    data class Data1(val __typename: String,
                     val topicMenuFragment: TopicMenuFragment)

    data class Location(val id: String,
                        val name: String)
}

// endregion
