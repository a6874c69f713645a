package location

/** The traveller of seed-place.json, who signs in with this phone number. */
object Traveller {
    const val ID = "user-traveller"
    const val PHONE = "+66800000055"
}
