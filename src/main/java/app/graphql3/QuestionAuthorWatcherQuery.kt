/*
 * Defines the QuestionAuthorWatcher query. It fetches one question by id with its creator, first
 * category, subscription state and location. Two PhotoSize variables request the creator's profile
 * photo at two sizes, aliased sizeS and sizeM, and both variables count in equals and hashCode.
 * The companion object holds the shared document, operation id, adapter and root field.
 * QuestionVariablesWriter writes the variables, and QuestionAdapter5 parses the reply into Data,
 * with the question's fields held in a QuestionAuthorFragment.
 */
package app.graphql3

import app.feed12.QuestionAuthorFragment
import app.graphql.adapter.QuestionAdapter5
import app.graphql.adapter.QuestionVariablesWriter
import app.graphql2.QuestionQuery3
import app.schema.PhotoSize
import app.schema.QueryType
import app.coroutine.context.a0_2
import app.coroutine.context.a1_2
import app.coroutine.context.a_2
import app.coroutine.context.d
import app.coroutine.context.r_2
import r4.h_2

/**
 * Get question
 */
@Suppress(
    "UNCHECKED_CAST",
    "EXPERIMENTAL_API_USAGE",
    "EXPERIMENTAL_UNSIGNED_LITERALS",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "LocalVariableName",
    "RemoveExplicitTypeArguments",
    "NestedLambdaShadowedImplicitParameter",
    "PropertyName",
    "RemoveRedundantQualifierName",
    "RedundantVisibilityModifier",
    "RedundantUnitReturnType",
    "RemoveEmptyParenthesesFromLambdaCall",
    "PropertyName",
    "unused",
    "RemoveExplicitTypeArguments",
    "NestedLambdaShadowedImplicitParameter",
    "ObjectPropertyName",
    "ClassName",
    "SpellCheckingInspection"
)
class QuestionAuthorWatcherQuery(
    val questionId: String,
    val sizeProfilePhotoS: PhotoSize,
    val sizeProfilePhotoM: PhotoSize
) : a1_2<QuestionAuthorWatcherQuery.Data> {
    // Adapter that reads the response data
    override fun a(): a_2<Data> = dataAdapter

    // Operation id
    override fun b(): String = OPERATION_ID

    /**
     * The GraphQL document represented by this operation
     */
    override fun c(): String = OperationDocument.getDocument()

    // Writes the operation variables
    override fun d(writer: h_2, customScalarAdapters: a0_2,
            withDefaultValues: Boolean) {
        // The writer reads all three variables from this instance. Their names must match
        // $questionId, $sizeProfilePhotoS and $sizeProfilePhotoM in the document.
        QuestionVariablesWriter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    // Root field of the response
    override fun e(): r_2 = rootField

    override fun toString(): String =
        "QuestionAuthorWatcherQuery(questionId=$questionId, sizeProfilePhotoS=$sizeProfilePhotoS, sizeProfilePhotoM=$sizeProfilePhotoM)"

    /**
     * All three values must match, so one question watched at two different photo sizes yields
     * unequal queries.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is QuestionAuthorWatcherQuery) return false
      if (questionId != other.questionId) return false
      if (sizeProfilePhotoS != other.sizeProfilePhotoS) return false
      if (sizeProfilePhotoM != other.sizeProfilePhotoM) return false
      return true
    }

    /**
     * Same fold as equals' order with multiplier 31. If questionId hashes to 4 and the sizes hash
     * to 0 and 1, the result is (4*31+0)*31+1 = 3845.
     */
    override fun hashCode(): Int {
      var hashCode = questionId.hashCode()
      hashCode = hashCode * 31 + sizeProfilePhotoS.hashCode()
      hashCode = hashCode * 31 + sizeProfilePhotoM.hashCode()
      return hashCode
    }

    override fun name(): String = OPERATION_NAME


    /**
     * question is nullable, so a reply without a question still parses, and callers must test for
     * null.
     */
    data class Data(
        /**
         * Get a single question
         */
        val question: Question?
    ) : a1_2.a_2

    /**
     * __typename sits beside the fragment because the document spreads QuestionAuthorFragment
     * right after requesting __typename.
     */
    data class Question(
        val __typename: String,
        val questionAuthorFragment: QuestionAuthorFragment
    )

    companion object OperationDocument {
        private val dataAdapter: a_2<Data> = QuestionAdapter5.d()

        /**
         * Built from QuestionQuery3's questionQuery selections on the query root type. These
         * selections and getDocument must ask for the same fields.
         */
        private val rootField: r_2 = r_2.a_2("data", QueryType.type)
            .e(QuestionQuery3.INSTANCE.questionQuery)
            .c()

        const val OPERATION_ID: String = "8e9f57b13ea9c387fcb87116403bd3ce9494d0fe3ded508eafeced20a3fd4166"

        const val OPERATION_NAME: String = "QuestionAuthorWatcher"

        fun getDocument(): String = "" +
                "query QuestionAuthorWatcher(${'$'}questionId: ID!, ${'$'}sizeProfilePhotoS: PhotoSize!, ${'$'}sizeProfilePhotoM: PhotoSize!) { question(id: ${'$'}questionId) { __typename ...QuestionAuthorFragment } } ${'\u0020'}fragment ArticleCategoryFragment on ArticleCategory { id name icon } ${'\u0020'}fragment PhotoFragment on Photo { src width height } ${'\u0020'}fragment QuestionAuthorFragment on Question { id stat_target subscribe { id action } created_time article_categories { range(limit: 1) { data { __typename ...ArticleCategoryFragment } } } creator { id name profile { photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } } } location { id name } }"
    }
}
