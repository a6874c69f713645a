package app.feed12

import java.util.Calendar
import app.feed12.ZalreVioEditModels.ZalreVioEditIntroduction
import app.feed12.ZalreVioEditModels.ZalreVioEditPhoto
import app.feed12.ZalreVioEditModels.UpdaterAccount

/**
 * Photo variant of the fragment: onZalreVioEditPhoto is always present, while the introduction
 * part may be null.
 */
data class ZalreVioEditPhotoZalreVioFragment(
    val __typename: String,
    val id: String,
    val updated_time: Calendar,
    val updater: UpdaterAccount,
    val onZalreVioEditPhoto: ZalreVioEditPhoto,
    val onZalreVioEditIntroduction: ZalreVioEditIntroduction?,
) : ZalreVioEditModels
