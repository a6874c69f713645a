package app.schema

/**
 * A point on the map (the schema's PointInput): both coordinates are required.
 */
data class LocationInput2(
  val latitude: Double,
  val longitude: Double,
)
