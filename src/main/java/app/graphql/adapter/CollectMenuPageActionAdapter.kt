/*
 * Reads and writes the Data of CollectMenuPageActionMutation, whose only JSON key,
 * collect_menu_page_action, holds a Boolean. resolve scans the current object for that key and
 * calls fail when it never appeared, and accept writes the same key back.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.CollectMenuPageActionMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object CollectMenuPageActionAdapter : Resolver<CollectMenuPageActionMutation.Data> {
    private val FIELD_NAMES = AbstractQueueBase.of("collect_menu_page_action")
    
    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CollectMenuPageActionMutation.Data {
        var collectMenuPageAction: Boolean? = null
        // The loop runs while selectName returns 0, the index of the only name in FIELD_NAMES. If
        // the key repeats, the last value read wins.
        while (reader.selectName(FIELD_NAMES) == 0) {
            collectMenuPageAction = Adapters.BooleanAdapter.resolve(reader, customScalarAdapters)
        }

        if (collectMenuPageAction == null) CoroutineFailures.fail(reader, "collect_menu_page_action")

        return CollectMenuPageActionMutation.Data(
            collectMenuPageAction = collectMenuPageAction
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CollectMenuPageActionMutation.Data) {
        // Only the name/value pair is written, and the caller opens and closes the enclosing
        // object.
        writer.name("collect_menu_page_action")
        Adapters.BooleanAdapter.accept(writer, customScalarAdapters, value.collectMenuPageAction)
    }
}
