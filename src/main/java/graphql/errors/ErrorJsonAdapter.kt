/*
 * Reads the errors array of a GraphQL JSON response from a streaming JsonReader into a list of
 * GraphqlError objects. parseErrors is the public entry point: it walks the array and hands each
 * object to parseError, which sends each key to a helper for locations or path, reads message and
 * extensions directly, and puts any other key into a custom-fields map. Each helper consumes
 * exactly its own value, so the reader is left at the next key. Every step moves one shared reader
 * forward, so the calls must run in this order.
 */
package graphql.errors

import app.coroutine.context.GraphqlError
import com.apollographql.apollo.exception.JsonDataException
import com.apollographql.apollo3.api.json.JsonReader
import json.JsonValues

object ErrorJsonAdapter {

    private fun parseError(reader: JsonReader): GraphqlError {
        // A missing message key and a JSON null message both leave the message as the empty
        // string.
        var message = ""
        var path: List<Any>? = null
        var locations: List<GraphqlError.Location>? = null
        var extensions: Map<String, Any?>? = null
        var customFields: MutableMap<String, Any?>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            val name = reader.nextName()
            when (name) {
                "extensions" -> extensions = JsonValues.readJsonValue(reader) as? Map<String, Any?>
                "locations" -> locations = parseLocations(reader)
                "path" -> path = parsePath(reader)
                "message" -> message = reader.nextStringOrNull() ?: ""
                else -> {
                    // When the reader is set to fail on unknown keys, any key other than the four
                    // known ones aborts the whole parse. The local path here is the reader's
                    // position joined with dots, not the error's path field.
                    if (reader.failOnUnknown()) {
                        val path = reader.path()
                        throw JsonDataException("Unknown key '$name' found at path: '${path.joinToString(".")}'")
                    }

                    // The map is created only when the first extra key appears, so an error with
                    // no extra keys passes null to the builder.
                    if (customFields == null) {
                        customFields = mutableMapOf()
                    }
                    customFields[name] = JsonValues.readJsonValue(reader)
                }
            }
        }
        reader.endObject()

        return GraphqlError
            .Builder(message)
            .locations(locations)
            .path(path)
            .extensions(extensions)
            .customFields(customFields)
            .build()
    }

    private fun parseLocation(reader: JsonReader): GraphqlError.Location {
        // A coordinate stays -1 when its key is absent; unknown keys inside a location are
        // skipped.
        var line = -1
        var column = -1
        reader.beginObject()
        while(reader.hasNext()) {
            when (reader.nextName()) {
                "line" -> {
                    line = reader.nextInt()
                }
                "column" -> {
                    column = reader.nextInt()
                }
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        return GraphqlError.Location(line, column)
    }

    private fun parseLocations(reader: JsonReader): List<GraphqlError.Location>? {
        // The null token is consumed so the reader moves on, and the result is null rather than an
        // empty list.
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull() as List<GraphqlError.Location>?
        } else {
            val things = mutableListOf<GraphqlError.Location>()
            reader.beginArray()
            while(reader.hasNext()) {
                things.add(parseLocation(reader))
            }
            reader.endArray()
            return things
        }
    }

    fun parseErrors(reader: JsonReader): List<GraphqlError> {
        // A null errors value is consumed and becomes an empty list, so callers never see null.
        if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull()
            return emptyList()
        } else {
            reader.beginArray()
            val errors = mutableListOf<GraphqlError>()
            while (reader.hasNext()) {
                errors.add(parseError(reader))
            }
            reader.endArray()
            return errors
        }
    }

    private fun parsePath(reader: JsonReader): List<Any>? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull() as List<Any>?
        } else {
            val things = mutableListOf<Any>()
            reader.beginArray()
            while(reader.hasNext()) {
                // Numeric segments are read as Int list indices and all other segments are read as
                // strings. For example, ["hero", 0, "name"] becomes "hero", 0, "name".
                when (reader.peek()) {
                    JsonReader.Token.NUMBER,
                    JsonReader.Token.LONG -> {
                        things.add(reader.nextInt() as Any)
                    }
                    else -> {
                        things.add(reader.nextStringOrNull()!!)
                    }
                }

            }
            reader.endArray()
            return things
        }
    }
}
