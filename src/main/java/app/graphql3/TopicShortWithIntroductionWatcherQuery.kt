/*
 * Describes a GraphQL query that fetches one topic by id with its short fields and its
 * introduction, sized by two photo-size variables. The caller gets the parser, operation id, query
 * text, variable writing and selection tree through the overridden methods. Each of these returns
 * a companion constant or passes this instance to TopicFeedVariablesWriter. The response is read
 * into Data, which holds a nullable Topic2 made of the __typename and a
 * TopicShortWithIntroductionFragment.
 */
package app.graphql3

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.ResponseField
import app.coroutine.context.TerminalOutcome
import app.feed12.TopicShortWithIntroductionFragment
import app.graphql.adapter.TopicAdapter
import app.graphql.adapter.TopicFeedVariablesWriter
import app.graphql2.TopicQuery3
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.FieldKeys
import app.schema.PhotoSize

/**
 * All three constructor parameters are read-only properties. equals and hashCode cover all of
 * them.
 */
class TopicShortWithIntroductionWatcherQuery(
    val topicId: String,
    val sizeProfilePhotoS: PhotoSize,
    val sizeProfilePhotoM: PhotoSize
) : TerminalOutcome {

    override fun adapter(): Resolver<*> {
        return ADAPTER
    }

    override fun getCode(): String {
        return OPERATION_ID
    }

    override fun getMessage(): String {
        return Companion.document()
    }

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // TopicFeedVariablesWriter reads the three properties from this instance;
        // withDefaultValues is passed through unchanged.
        TopicFeedVariablesWriter.write(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun responseFields(): ResponseField {
        return RESPONSE_FIELDS
    }

    override fun toString(): String {
        return "TopicShortWithIntroductionWatcherQuery(topicId=" + topicId + ", sizeProfilePhotoS=" + sizeProfilePhotoS + ", sizeProfilePhotoM=" + sizeProfilePhotoM + ")"
    }

    override fun hashCode(): Int {
        // Example: topicId "a" (hash 97) gives 3007 after the first step. Each size's hash is then
        // added after another multiply by 31.
        var result = topicId.hashCode()
        result = 31 * result + (sizeProfilePhotoS.hashCode())
        result = 31 * result + (sizeProfilePhotoM.hashCode())
        return result
    }

    /**
     * Checks fields in hashCode order. sizeProfilePhotoS uses equals, while sizeProfilePhotoM is
     * compared by reference (===).
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TopicShortWithIntroductionWatcherQuery) {
            return false
        }
        if (topicId != other.topicId) {
            return false
        }
        if (sizeProfilePhotoS != other.sizeProfilePhotoS) {
            return false
        }
        return sizeProfilePhotoM === other.sizeProfilePhotoM
    }

    override fun name(): String {
        return "TopicShortWithIntroductionWatcher"
    }

    /**
     * topic is null when topic(id:) yields null, and hashCode is then 0.
     */
    data class Data(
        val topic: Topic2?
    ) : TerminalOutcome.TerminalOutcomeKey {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Data) {
                return false
            }
            if (topic != other.topic) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = topic?.hashCode() ?: 0
            return result
        }
    }

    /**
     * Pairs the concrete __typename with the fragment's fields, matching the "__typename
     * ...TopicShortWithIntroductionFragment" selection.
     */
    data class Topic2(
        val __typename: String,
        val topicShortWithIntroductionFragment: TopicShortWithIntroductionFragment
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Topic2) {
                return false
            }
            if (__typename != other.__typename) {
                return false
            }
            if (topicShortWithIntroductionFragment != other.topicShortWithIntroductionFragment) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (topicShortWithIntroductionFragment.hashCode())
            return result
        }

        override fun toString(): String {
            return "Topic(__typename=" + __typename + ", topicShortWithIntroductionFragment=" + topicShortWithIntroductionFragment + ")"
        }
    }

    companion object {
        const val OPERATION_ID: String = "b3355f727542ca2b753de05acd016869482942f7594dd3c3f97532ac38d6b9ff"

        /**
         * Created once from TopicAdapter and returned by adapter() for every instance.
         */
        val ADAPTER: Resolver<*> = Adapters.adapter(TopicAdapter, false)

        /**
         * Root field "data" typed by FieldKeys.queryType. Its child selections come from
         * TopicQuery3.
         */
        val RESPONSE_FIELDS: ResponseField = ResponseField.Builder("data", FieldKeys.queryType)
            .selections(app.graphql2.TopicQuery3.INSTANCE.selections())
            .build()

        fun document(): String {
            // TopicShortWithIntroductionFragment spreads TopicShortFragment and then selects
            // status, pin and profile again. The extra profile selection adds the introduction and
            // a second photo aliased sizeM. As a result, $sizeProfilePhotoS sizes the sizeS photo
            // and $sizeProfilePhotoM sizes the sizeM photo, and both are declared "!" so both must
            // be sent.
            return "query TopicShortWithIntroductionWatcher(\$topicId: ID!, \$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!) { topic(id: \$topicId) { __typename ...TopicShortWithIntroductionFragment } }  fragment PhotoFragment on Photo { src width height }  fragment TopicShortFragment on Topic { id stat_target name status follow { action } profile { photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } } } articles { count } questions { count } followers { count } pin { action } }  fragment TopicShortWithIntroductionFragment on Topic { __typename ...TopicShortFragment status profile { introduction photo { id pixelate sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } pin { action } }"
        }
    }

}
