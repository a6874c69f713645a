/*
 * Models a GraphQL mutation that sends one topic id to recent_topic_save and reads back a single
 * Boolean. In d(), the id is written out through TopicIdVariablesAdapter. The response is read
 * with the adapter built from RecentTopicSaveAdapter, and the field set is taken from the class of
 * the same name in app.graphql2 rather than from this document text.
 */
package app.graphql3

import app.graphql.adapter.RecentTopicSaveAdapter
import app.graphql.adapter.TopicIdVariablesAdapter
import app.schema.Columns

class RecentTopicSaveMutation(private val topicId: String) : n4.r0_2<RecentTopicSaveMutation.Data> {
    fun getTopicId(): String = topicId

    override fun b(): String =
            "45b18ec09fda7edcabb540058a38feb12fda3ecdd9263dbfc8bca079e48b2dba"

    override fun c(): String =
            getDocument()

    override fun name(): String =
            "RecentTopicSave"

    /**
     * TopicIdVariablesAdapter receives this mutation and reads topicId from it; $topicId is
     * declared ID!, and the non-null property matches that.
     */
    override fun d(writer: r4.h_2, customScalarAdapters: n4.a0_2, withDefaults: Boolean) {
        TopicIdVariablesAdapter.write(writer, this, customScalarAdapters, withDefaults)
    }

    override fun a(): n4.a_2<Data> =
            responseAdapter

    override fun e(): n4.r_2 =
            responseFields

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecentTopicSaveMutation) return false

        if (this.topicId != other.topicId) return false

        return true
    }

    override fun hashCode(): Int {
        return topicId.hashCode()
    }

    override fun toString(): String {
        return "RecentTopicSaveMutation(topicId=$topicId)"
    }

    /**
     * The toString() label uses the schema field name recent_topic_save, not the property name.
     */
    class Data(private val recentTopicSave: Boolean) : n4.r0_2.a_2 {
        fun getRecentTopicSave(): Boolean = recentTopicSave

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (this.recentTopicSave != other.recentTopicSave) return false

            return true
        }

        override fun hashCode(): Int {
            return recentTopicSave.hashCode()
        }

        override fun toString(): String {
            return "Data(recent_topic_save=$recentTopicSave)"
        }
    }

    companion object {
        private val responseAdapter: n4.a_2<Data> =
                n4.b_2.d(RecentTopicSaveAdapter)

        /**
         * Written with its full package because it has the same simple name as this class.
         */
        private val responseFields: n4.r_2 =
                n4.r_2.a_2("data", Columns.mutationType)
                        .e(app.graphql2.RecentTopicSaveMutation.instance.selections)
                        .c()

        fun getDocument(): String =
                "mutation RecentTopicSave(\$topicId: ID!) { recent_topic_save(id: \$topicId) }"
    }
}
