/*
 * Defines a GraphQL query operation that fetches one question by id, with three photo sizes as
 * further variables. Like MeldeTraArticlesQuery, it returns a fixed name, id and query text, a
 * response adapter and root field held in its companion, and passes itself to
 * PostPhotoVariablesAdapter to write its variables. A response is parsed into Data holding a
 * nullable Question, whose QuestionFragment carries the selected fields alongside __typename.
 * Equality and hashing cover every variable and parsed value.
 */
package app.graphql3

import app.coroutine.context.Adapter
import com.apollographql.apollo3.api.CompiledField
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Query
import app.coroutine.context.obj
import app.feed12.QuestionFragment
import app.graphql.adapter.PostPhotoVariablesAdapter
import app.graphql.adapter.QuestionAdapter2
import app.graphql2.QuestionSelections
import app.schema.FieldKeys
import app.schema.PhotoSize
import com.apollographql.apollo3.api.json.JsonWriter

class QuestionWatcherQuery : Query<QuestionWatcherQuery.Data> {
    /**
     * Bound to the non-null ID! variable $id, which the document passes to question(id:).
     */
    val id: String

    /**
     * Sets the sizeM alias of the question photos selected by QuestionTeaserFragment.
     */
    val sizePostTeaserM: PhotoSize

    /**
     * Sets the sizeS alias of the creator's profile photo.
     */
    val sizeProfilePhotoS: PhotoSize

    /**
     * Sets the sizeM alias of the creator's profile photo.
     */
    val sizeProfilePhotoM: PhotoSize

    constructor(
        id: String,
        sizePostTeaserM: PhotoSize,
        sizeProfilePhotoS: PhotoSize,
        sizeProfilePhotoM: PhotoSize,
    ) {
        this.id = id
        this.sizePostTeaserM = sizePostTeaserM
        this.sizeProfilePhotoS = sizeProfilePhotoS
        this.sizeProfilePhotoM = sizeProfilePhotoM
    }

    override fun name(): String {
        return "QuestionWatcher"
    }

    override fun document(): String {
        return Companion.document()
    }

    override fun id(): String {
        return "c0c6b9389d921a7795b57765cbea45442c2d95e18a4904fed9530499b389918c"
    }

    override fun adapter(): Adapter<Data> {
        return OPERATION
    }

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean,
    ) {
        // Passes this query itself as the source of the variable values, with withDefaults
        // forwarded unchanged.
        PostPhotoVariablesAdapter.write(writer, this, customScalarAdapters, withDefaults)
    }

    override fun rootField(): CompiledField {
        // Returns the companion's single compiled field, so every call yields the same instance.
        return RESPONSE_FIELDS
    }

    override fun toString(): String {
        return "QuestionWatcherQuery(id=" + id + ", sizePostTeaserM=" + sizePostTeaserM + ", sizeProfilePhotoS=" + sizeProfilePhotoS + ", sizeProfilePhotoM=" + sizeProfilePhotoM + ")"
    }

    override fun hashCode(): Int {
        // Folds the hashes in declaration order: hashes a,b,c,d give 31³a+31²b+31c+d, wrapping on
        // Int overflow; it must agree with equals.
        var result = id.hashCode()
        result = (31 * result + sizePostTeaserM.hashCode())
        result = (31 * result + sizeProfilePhotoS.hashCode())
        result = (31 * result + sizeProfilePhotoM.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QuestionWatcherQuery) return false
        val that = other
        if (id != that.id) return false
        if (sizePostTeaserM != that.sizePostTeaserM) return false
        if (sizeProfilePhotoS != that.sizeProfilePhotoS) return false
        if (sizeProfilePhotoM != that.sizeProfilePhotoM) return false
        return true
    }

    class Data : Query.Data {
        /**
         * Nullable, so a response with no question still parses into Data; readers must handle
         * null.
         */
        val question: Question?

        constructor(question: Question?) {
            this.question = question
        }

        override fun toString(): String {
            return "Data(question=" + question + ")"
        }

        override fun hashCode(): Int {
            // A missing question hashes to 0, so every Data with a null question shares one hash
            // and also compares equal.
            return question?.hashCode() ?: 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            val that = other
            // A non-null question is compared with ==; otherwise the other side must also be null.
            // For example, null against null passes, and null against a Question fails.
            if (if (question != null) question != that.question else that.question != null) return false
            return true
        }
    }

    class Question {
        /**
         * Holds the __typename selected with the fragment; it is compared in equals and mixed into
         * hashCode.
         */
        val typename: String

        val questionFragment: QuestionFragment

        constructor(typename: String, questionFragment: QuestionFragment) {
            this.typename = typename
            this.questionFragment = questionFragment
        }

        override fun toString(): String {
            return "Question(__typename=" + typename + ", questionFragment=" + questionFragment + ")"
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            // Example: a typename hash of 3 and a fragment hash of 5 give 31*3+5 = 98.
            result = (31 * result + questionFragment.hashCode())
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Question) return false
            val that = other
            if (typename != that.typename) return false
            if (questionFragment != that.questionFragment) return false
            return true
        }
    }

    companion object {
        /**
         * The query document to send to the server
         */
        fun document(): String {
            // The fullscreen photo size is fixed at s1200x0, and the category and topic ranges
            // have fixed limits, so only the four declared variables can change the request.
            return """
                    query QuestionWatcher(${'$'}id: ID!, ${'$'}sizePostTeaserM: PhotoSize!, ${'$'}sizeProfilePhotoS: PhotoSize!, ${'$'}sizeProfilePhotoM: PhotoSize!) { question(id: ${'$'}id) { __typename ...QuestionFragment } }  fragment PhotoFragment on Photo { src width height }  fragment ArticleCategoryFragment on ArticleCategory { id name icon }  fragment QuestionTeaserFragment on Question { id status stat_target created_time title photos { range { data { id pixelate sizeM: size(size: ${'$'}sizePostTeaserM) { __typename ...PhotoFragment } } } } upvote_count downvote_count answer_count article_categories { range(limit: 1) { data { __typename ...ArticleCategoryFragment } } } }  fragment TopicMenuFragment on Topic { id name stat_target status }  fragment QuestionFragment on Question { __typename ...QuestionTeaserFragment modified_time description vote { action } share { url } auth { can_edit can_engage can_delete can_feedback } subscribe { id action acknowledged_time last_answered_time } subscribers { count } creator { id name hide { action } profile { photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } } } photos { range { data { id pixelate sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } } } stat { click { share } } topics { range(limit: 3) { before data { __typename ...TopicMenuFragment } } } location { id name } }
                """.trimIndent()
        }

        /**
         * Created once, when the companion initialises, and shared by every instance through
         * adapter().
         */
        private val OPERATION: Adapter<Data> = QuestionAdapter2.obj()

        /**
         * Built once, as the data field of the query type with QuestionSelections' query
         * selections.
         */
        private val RESPONSE_FIELDS: CompiledField = CompiledField.Builder("data", FieldKeys.queryType)
            .selections(QuestionSelections.INSTANCE.querySelections)
            .build()
    }
}
