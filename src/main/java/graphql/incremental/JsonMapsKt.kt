package graphql.incremental

import buffer.BufferedSource
import com.apollographql.apollo3.api.json.JsonReader
import json.JsonSourceReader

/**
 * Merges [obj] into [destination]. Values that are mutable maps on both sides are merged recursively,
 * all other values are replaced.
 */
internal fun deepMerge(destination: MutableMap<String, Any?>, obj: Map<String, Any?>) {
    obj.forEach { (key, value) ->
        if (destination.containsKey(key) && destination[key] is MutableMap<*, *>) {
            // A null or non-map value for a key that holds a mutable map in destination fails
            // here.
            @Suppress("UNCHECKED_CAST")
            deepMerge(destination[key] as MutableMap<String, Any?>, value as? Map<String, Any?> ?: error("'$key' is an object in destination but not in map"))
        } else {
            // Lists and read-only maps in destination are replaced outright, never concatenated.
            destination.put(key, value)
        }
    }
}

// List segments of the path are indices, all other segments are map keys
internal fun getByPath(map: Map<String, Any?>, path: List<Any>): Any? = path.fold<Any, Any?>(map) { acc, value ->
    when (acc) {
        is List<*> -> acc[value as Int]
        else -> (acc as Map<*, *>)[value]
    }
}

/**
 * The cast fails unless the top-level JSON value is an object.
 */
internal fun BufferedSource.toJsonMap(): Map<String, Any?> = JsonReader.readValue(JsonSourceReader(this)) as Map<String, Any?>
