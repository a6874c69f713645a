/*
 * Describes a GraphQL query that reads one range of ranked topics for a personalization user.
 * limit and an optional beforeId bound the range, and two photo sizes are used inside the topic
 * fragments. The variables are written by CommentListVariablesAdapter2 from the instance,
 * responses are parsed by an object adapter over PersonalizationUserAdapter2, and rootField
 * supplies selections taken from RankTopicsQuery. The nested data classes follow the query's
 * shape: personalization_user, then rank_topics, then range, holding a before value and a list of
 * topic entries.
 */
package app.graphql3

import app.feed12.TopicFragment
import app.graphql.adapter.CommentListVariablesAdapter2
import app.graphql.adapter.PersonalizationUserAdapter2
import app.graphql2.RankTopicsQuery
import app.schema.PhotoSize
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * beforeId is an Optional<String?>, so Absent and Present(null) are distinct values of this class.
 */
class PersonalizationUserRankTopicsQuery(
    val id: String,
    val limit: Int,
    val beforeId: Optional<String?>,
    val sizeProfilePhotoS: PhotoSize,
    val sizeProfilePhotoM: PhotoSize
) : Query<PersonalizationUserRankTopicsQuery.Data> {
    override fun name(): String = "PersonalizationUserRankTopics"

    override fun adapter(): Adapter<Data> = Document.adapter

    /**
     * Returns a fixed hex constant that does not depend on the variables, so it is the same for
     * every instance.
     */
    override fun id(): String =
        "0466c937909b4aed15dc5c68e8842450e18f5fd2e34d92b62cf456d792ad3563"

    override fun document(): String = Document.document

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // The writer is handed the whole instance and reads the variables from it;
        // withDefaultValues is passed through unchanged.
        CommentListVariablesAdapter2.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun rootField(): CompiledField = Document.responseFields

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PersonalizationUserRankTopicsQuery) return false

        if (id != other.id) return false
        if (limit != other.limit) return false
        // Compares the Optional wrappers, so an absent beforeId is not equal to one that is
        // present with a null value.
        if (beforeId != other.beforeId) return false
        if (sizeProfilePhotoS != other.sizeProfilePhotoS) return false
        if (sizeProfilePhotoM != other.sizeProfilePhotoM) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // limit is an Int and is added as its own hash. For example, an id hash of h and a limit
        // of 20 give 31*h + 20 before the remaining fields are folded in.
        result = 31 * result + limit
        result = 31 * result + beforeId.hashCode()
        result = 31 * result + sizeProfilePhotoS.hashCode()
        result = 31 * result + sizeProfilePhotoM.hashCode()
        return result
    }

    override fun toString(): String =
        "PersonalizationUserRankTopicsQuery(id=$id, limit=$limit, beforeId=$beforeId, sizeProfilePhotoS=$sizeProfilePhotoS, sizeProfilePhotoM=$sizeProfilePhotoM)"

    /**
     * Only the top level is nullable: a missing user gives null here, while rank_topics and range
     * below are non-null.
     */
    data class Data(
        val personalization_user: Personalization_user?
    ) : Query.Data

    /**
     * One topic entry: the concrete type name plus the fields of TopicFragment.
     */
    data class Data1(
        val __typename: String,
        val topicFragment: TopicFragment
    )

    data class Personalization_user(
        val rank_topics: Rank_topics
    )

    /**
     * before comes back next to the data list and may be null. The query text feeds beforeId into
     * this range's before argument, so a value read here can be given as beforeId to a new
     * instance.
     */
    data class Range(
        val before: String?,
        val data: List<Data1>
    )

    data class Rank_topics(
        val range: Range
    )

    companion object Document {
        /**
         * TopicFragment spreads TopicShortFragment, so sizeS comes from the short fragment, and
         * sizeM plus a fixed s1200x0 sizeFullscreen come from the full one. beforeId is the only
         * variable declared without a non-null mark.
         */
        val document: String
            get() = "query PersonalizationUserRankTopics(\$id: ID!, \$limit: Int!, \$beforeId: ID, \$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!) { personalization_user(id: \$id) { rank_topics { range(limit: \$limit, before: \$beforeId) { before data { __typename ...TopicFragment } } } } }  fragment PhotoFragment on Photo { src width height }  fragment TopicShortFragment on Topic { id stat_target name status follow { action } profile { photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } } } articles { count } questions { count } followers { count } pin { action } }  fragment TopicFragment on Topic { __typename ...TopicShortFragment id status profile { introduction photo { id pixelate sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } } auth { can_edit can_feedback can_pin } share { url } }"

        /**
         * obj() wraps PersonalizationUserAdapter2 as an object adapter, built once with the
         * companion.
         */
        private val adapter: Adapter<Data> = PersonalizationUserAdapter2.obj()

        /**
         * Root field named data on the query type, whose selections come from
         * RankTopicsQuery.INSTANCE.
         */
        private val responseFields: CompiledField = CompiledField.Builder("data", app.schema.QueryType.type)
            .selections(RankTopicsQuery.INSTANCE.selections)
            .build()
    }
}
