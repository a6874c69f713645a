package app.markers

import kotlin.jvm.internal.markers.KMappedMarker
import kotlin.jvm.internal.markers.KMutableCollection
import kotlin.jvm.internal.markers.KMutableList
import kotlin.jvm.internal.markers.KMutableMap
import kotlin.jvm.internal.markers.KMutableSet

// The marks that tell Kotlin code whether a collection the app.util bases make is read-only or mutable, as Kotlin
// marks its own.

/** A read-only collection, map or iterator: Kotlin's casts to a mutable type refuse it. */
interface ReadOnlyMarker : KMappedMarker

interface CollectionMarker : KMutableCollection

interface ListMarker : KMutableList

interface SetMarker : KMutableSet

interface MapMarker : KMutableMap
