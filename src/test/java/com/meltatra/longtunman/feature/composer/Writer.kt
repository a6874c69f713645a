package com.meltatra.longtunman.feature.composer

/** The writer of seed-create.json, who signs in with this phone number. */
object Writer {
    const val ID = "user-writer"
    const val PHONE = "+66800000015"
}
