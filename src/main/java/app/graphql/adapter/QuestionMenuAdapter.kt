/*
 * Converts QuestionMenuFeedQuery.Data between JSON and objects. Its two fields, question_menu and
 * currentuser, are nullable objects handled by FeedAdapter7 and IdCountAdapter. Resolving fills
 * both in one pass with no required-field check; writing emits both keys in a fixed order.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.QuestionMenuFeedQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object QuestionMenuAdapter : Resolver<QuestionMenuFeedQuery.Data> {
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionMenuFeedQuery.Data) {
        write(writer, customScalarAdapters, value)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionMenuFeedQuery.Data {
        var questionMenu: QuestionMenuFeedQuery.QuestionMenu? = null
        var currentUser: QuestionMenuFeedQuery.CurrentUser? = null
        loop@ while (true) {
            // selectName returns a position in menuKeys: 0 is question_menu, 1 is currentuser.
            // Reordering the list means reordering these branches too.
            when (reader.selectName(menuKeys)) {
                0 -> questionMenu = Adapters.nullable(Adapters.obj(FeedAdapter7)).resolve(reader, customScalarAdapters) // question_menu
                1 -> currentUser = Adapters.nullable(Adapters.obj(IdCountAdapter)).resolve(reader, customScalarAdapters) // currentuser
                else -> break@loop
            }
        }

        // Neither field is checked: a key that is absent or holds null leaves that field null, so
        // an empty JSON object gives Data(null, null).
        return QuestionMenuFeedQuery.Data(
            questionMenu = questionMenu,
            currentUser = currentUser
        )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionMenuFeedQuery.Data) {
        // Both keys are written on every call; a null field goes through the nullable wrapper
        // rather than being skipped.
        writer.name("question_menu")
        Adapters.nullable(Adapters.obj(FeedAdapter7)).accept(writer, customScalarAdapters, value.questionMenu)

        writer.name("currentuser")
        Adapters.nullable(Adapters.obj(IdCountAdapter)).accept(writer, customScalarAdapters, value.currentUser)
    }

    private val menuKeys = listOf("question_menu", "currentuser")

}
