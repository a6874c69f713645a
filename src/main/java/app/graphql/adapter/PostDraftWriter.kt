/*
 * Writes the variables of an ArticleSaveCreateArticleMutation into a JSON object the caller has
 * already opened. Most fields are Optional2 and follow one pattern: the key and value are written
 * only when the wrapper is Present, and nothing is written otherwise. prototype and the five size
 * keys have no such check and are written on every call. Keys come out in code order, with
 * prototype between asPage and topics. For example, if only title is Present, the output has seven
 * keys: title, prototype, then sizeProfilePhotoS, sizeProfilePhotoM, sizePhotoM, sizeCommentPhotoM
 * and sizePostTeaserM.
 */
package app.graphql.adapter

import app.adapter2.CategoryAdapter
import app.adapter2.InvestInputAdapter
import app.adapter2.ItemInputAdapter
import app.adapter2.KeyScalarAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.graphql3.ArticleSaveCreateArticleMutation
import com.apollographql.apollo3.api.json.JsonWriter

object PostDraftWriter {
    fun write(writer: JsonWriter, value: ArticleSaveCreateArticleMutation, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        // An Optional2 that is not Present skips both writer.name and the value, so the key is
        // absent from the JSON rather than written as null.
        if (value.seriesId is Optional2.Present<*>) {
            writer.name("seriesId")
            // seriesId, questionId, publishedTime, title, locationId, asUser and asPage all go
            // through the any-scalar adapter, so their values are written as given, with no
            // type-specific encoding.
            Adapters.optional(Adapters.anyScalarAdapter).writeValue(writer, customScalarAdapters, value.seriesId)
        }

        if (value.questionId is Optional2.Present<*>) {
            writer.name("questionId")
            Adapters.optional(Adapters.anyScalarAdapter).writeValue(writer, customScalarAdapters, value.questionId)
        }

        if (value.publishedTime is Optional2.Present<*>) {
            writer.name("publishedTime")
            Adapters.optional(Adapters.anyScalarAdapter).writeValue(writer, customScalarAdapters, value.publishedTime)
        }

        if (value.title is Optional2.Present<*>) {
            writer.name("title")
            Adapters.optional(Adapters.anyScalarAdapter).writeValue(writer, customScalarAdapters, value.title)
        }

        if (value.blocks is Optional2.Present<*>) {
            writer.name("blocks")
            // blocks is a nullable list of input objects, each element written by
            // ItemInputAdapter, so a Present null is passed to the nullable wrapper and not
            // dropped here.
            Adapters.optional(Adapters.nullable(Adapters.list(Adapters.obj(ItemInputAdapter)))).writeValue(writer, customScalarAdapters, value.blocks)
        }

        if (value.canComment is Optional2.Present<*>) {
            writer.name("canComment")
            Adapters.optional(Adapters.NullableBooleanAdapter).writeValue(writer, customScalarAdapters, value.canComment)
        }

        if (value.monetizeWithAds is Optional2.Present<*>) {
            writer.name("monetizeWithAds")
            Adapters.optional(Adapters.NullableBooleanAdapter).writeValue(writer, customScalarAdapters, value.monetizeWithAds)
        }

        // categories and topics use the same nullable list-of-strings adapter, so each element
        // must be a string.
        if (value.categories is Optional2.Present<*>) {
            writer.name("categories")
            Adapters.optional(Adapters.nullable(Adapters.list(Adapters.stringAdapter))).writeValue(writer, customScalarAdapters, value.categories)
        }

        if (value.status is Optional2.Present<*>) {
            writer.name("status")
            // status is written through CategoryAdapter inside a nullable wrapper.
            Adapters.optional(Adapters.nullable(CategoryAdapter)).writeValue(writer, customScalarAdapters, value.status)
        }

        if (value.locationId is Optional2.Present<*>) {
            writer.name("locationId")
            Adapters.optional(Adapters.anyScalarAdapter).writeValue(writer, customScalarAdapters, value.locationId)
        }

        if (value.asUser is Optional2.Present<*>) {
            writer.name("asUser")
            Adapters.optional(Adapters.anyScalarAdapter).writeValue(writer, customScalarAdapters, value.asUser)
        }

        if (value.asPage is Optional2.Present<*>) {
            writer.name("asPage")
            Adapters.optional(Adapters.anyScalarAdapter).writeValue(writer, customScalarAdapters, value.asPage)
        }

        // prototype has no Optional2 check and uses the non-null Boolean adapter, so it is written
        // on every call.
        writer.name("prototype")
        Adapters.BooleanAdapter.accept(writer, customScalarAdapters, value.prototype)
        if (value.topics is Optional2.Present<*>) {
            writer.name("topics")
            Adapters.optional(Adapters.nullable(Adapters.list(Adapters.stringAdapter))).writeValue(writer, customScalarAdapters, value.topics)
        }

        if (value.invest is Optional2.Present<*>) {
            writer.name("invest")
            // invest is a nullable input object written by InvestInputAdapter.
            Adapters.optional(Adapters.nullable(Adapters.obj(InvestInputAdapter))).writeValue(writer, customScalarAdapters, value.invest)
        }

        // The five size keys are written on every call through KeyScalarAdapter, after all
        // optional fields.
        writer.name("sizeProfilePhotoS")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)

        writer.name("sizeProfilePhotoM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)

        writer.name("sizePhotoM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePhotoM)

        writer.name("sizeCommentPhotoM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeCommentPhotoM)

        writer.name("sizePostTeaserM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePostTeaserM)
    }
}
