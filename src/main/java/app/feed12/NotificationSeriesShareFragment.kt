package app.feed12

data class NotificationSeriesShareFragment(
    val series: Series
): n4.n0_2.a_2{

    /**
     * Both fields are non-null, so a Series always has a type name and info fragment.
     */
    data class Series(
        val typename: String,
        val seriesNotificationInfoFragment: SeriesNotification
    ) {
        // Uses the GraphQL field name for the type name
        override fun toString(): String =
            "Series(__typename=" + typename + ", seriesNotificationInfoFragment=" + seriesNotificationInfoFragment + ")"
    }
}
