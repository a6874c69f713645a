package app.collections

import app.scope.Scope
import valrinor.ScopeList

/**
 * Combines two optional collections by adding [collection] to [this].  This function tries to
 * combine both collections in place, but may create a new [Collection], so this function should
 * be called as `left = left.mergeCollections(right)`.  [this] is returned unchanged if
 * [collection] is empty.
 */
fun <T> Collection<T>?.mergeCollections(collection: Collection<T>): Collection<T>? {
    return when {
        // An empty argument returns the receiver as is, so a null receiver stays null.
        collection.isEmpty() -> this
        // Hands back the argument itself, not a copy; a later in-place merge on the result mutates
        // the caller's set.
        this == null -> collection
        // try to combine both collection in place
        this is LinkedHashSet -> {
            @Suppress("UNCHECKED_CAST")
            (this as LinkedHashSet<T>).addAll(collection)
            this
        }
        else -> LinkedHashSet(this).apply { addAll(collection) }
    }
}

/**
 * Creates a new [ScopeList] with all items except null and [Scope.Published].
 */
fun filterScopes(scopes: Iterable<Scope?>): ScopeList {
    val result = ScopeList()
    for (scope in scopes) {
        if (scope != null && scope != Scope.Published) {
            result.add(scope)
        }
    }
    return result
}
