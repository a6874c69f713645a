/*
 * Builds one GraphQL result from a stream of parts. The first part becomes the base map. Later
 * parts add their pending entries, merge each incremental entry at the path of its pending id, and
 * then settle their completed entries. Parts must be parsed in stream order: an incremental or
 * completed id that no earlier or current part has registered makes the call throw. reset clears
 * everything, so the buffer can be reused for a new stream.
 */
package graphql.incremental

import app.coroutine.context.PendingResult
import buffer.BufferedSource

/**
 * Buffer for processing incremental responses. It provides the current map and pending results of a
 * partialized GraphQL query.
 */
internal class IncrementalResponseBuffer : IncrementalResult {

    private var completed = false
    override val isCompleted get() = completed

    private val rootMap = mutableMapOf<String, Any?>()
    /**
     * Both names point to the same map, so clearing rootMap in reset also empties the result.
     */
    private val resultMap = rootMap

    /**
     * Keyed by the id from a pending entry; an entry is removed when a completed entry without
     * errors names it.
     */
    private val _pendingResults = mutableMapOf<String, PendingResult>()
    override val pendingResults: Set<PendingResult> get() = _pendingResults.values.toSet() + PendingResult.comparator()

    private var hasNext = true
    override val hasNextPage get() = hasNext

    /**
     * Both getters create their entry on first use, so "extensions" and "errors" appear in the
     * result only once something is added to them.
     */
    private val extensions: MutableMap<String, Any?> get() = rootMap.getOrPut("extensions") { mutableMapOf<String, Any?>() } as MutableMap<String, Any?>

    private val errors: MutableList<Any?> get() = rootMap.getOrPut("errors") { mutableListOf<Any?>() } as MutableList<Any?>

    /**
     * A completed entry that has errors adds them to the result and leaves its id pending.
     * Otherwise the id is removed, and an unknown or already removed id throws.
     */
    private fun processCompleted(completed: List<Map<String, Any?>>?) = completed?.forEach { value ->
        val errors = value["errors"] as? List<*>
        if (errors != null) {
            this.errors.addAll(errors)
        } else {
            val id = value["id"] as String
            _pendingResults.remove(id) ?: error("Id '$id' not found in pending results")
        }
    }

    /**
     * A repeated id replaces the earlier path and label.
     */
    private fun registerPending(map: Map<String, Any?>) = (map["pending"] as? List<Map<String, Any?>>)?.forEach { pendingValue ->
        val id = pendingValue["id"] as String
        val path = pendingValue["path"] as List<Any>
        val label = pendingValue["label"] as String?
        _pendingResults[id] = PendingResult(path, label)
    }

    /**
     * The target is the pending path followed by subPath, for example pending ["user","friends"]
     * with subPath [2] gives data.user.friends[2]. A data object is deep-merged into that map;
     * items are appended to that list.
     */
    private fun applyIncremental(value: Map<String, Any?>) {
        val id = (value["id"] as String?) ?: error("No id found in incremental result")
        val data = value["data"] as Map<String, Any>?
        val items = value["items"] as List<Any>?
        val subPath = (value["subPath"] as List<Any>?) ?: emptyList()
        val pendingResult = _pendingResults[id] ?: error("Id '$id' not found in pending results")

        val fullPath = pendingResult.path?.plus(subPath) ?: error("Id '$id' not found in pending results")
        val existing = getByPath(getResult()["data"] as Map<String, Any?>, fullPath)
        when {
            data != null -> deepMerge(existing as MutableMap<String, Any?>, data)
            items != null -> (existing as MutableList<Any>).appendItems(items)
            else -> error("Neither data nor items found in incremental result")
        }
    }

    private fun MutableList<Any>.appendItems(items: List<Any>) = addAll(items)

    override fun parse(part: BufferedSource): Map<String, Any?> = parseMap(part.toJsonMap())

    override fun parseMap(part: Map<String, Any?>): Map<String, Any?> {
        val completed = (part["completed"] as? List<Map<String, Any?>>)

        // An empty result marks the first part. Its hasNext is not read, so hasNextPage stays true
        // until a later part sets it.
        if (getResult().isEmpty()) {
            // this is the initial result - use it instead of merging
            resultMap.putAll(
                part
                    .minus("hasNext")
                    .minus("pending")
            )
            registerPending(part)
            processCompleted(completed)
            return getResult()
        }

        registerPending(part)

        val incremental = part["incremental"] as? List<Map<String, Any?>>

        incremental?.forEach { value ->
            applyIncremental(value)
            (value["errors"] as? List<Any?>)?.also { errors.addAll(it) }
        }

        // True only for a part that has neither completed nor incremental entries.
        this.completed = completed == null && incremental == null
        // a missing hasNext means that no further parts follow
        hasNext = part["hasNext"] as Boolean? ?: false
        // Completed ids are removed only after this part's incremental entries have been applied,
        // so they can still be resolved above.
        processCompleted(completed)

        ((part["extensions"] as? Map<String, Any?>)?.also { extensions.putAll(it) })

        return getResult()
    }

    fun getResult(): MutableMap<String, Any?> = resultMap

    /**
     * Resets the flags to their starting values, so hasNextPage reads true again before the next
     * stream.
     */
    override fun reset() {
        rootMap.clear()
        _pendingResults.clear()
        hasNext = true
        completed = false
    }
}
