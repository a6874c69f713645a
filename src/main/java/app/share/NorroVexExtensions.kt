package app.share

import app.feed12.NotificationSeriesShareFragment
import com.branotix.core.share.NorroVex

fun NotificationSeriesShareFragment.toNorroVex(): NorroVex {
    // Builds the origin from this fragment through NorroVex's CREATOR.
    return NorroVex.CREATOR.fromSeriesFragment(this)
}
