package timeformat

/**
 * The string resources that the date formatting reads, under the resource names it reads them
 * by; the application builds it by their roles (TimeConfig) and hands it to TimeSettings.
 */
class DateFormatConfig(
    todayTextFormatId: Int,
    yesterdayTextFormatId: Int,
    tomorrowTextFormatId: Int,
    todayTimeTextFormatId: Int,
    yesterdayTimeTextFormatId: Int,
    tomorrowTimeTextFormatId: Int,
    pastTextFormatId: Int,
    nowTextFormatId: Int,
    oneMinuteTextFormatId: Int,
    minutesTextFormatId: Int,
    oneHourTextFormatId: Int,
    hoursTextFormatId: Int,
) {
    val date_format__today = todayTextFormatId
    val date_format__yesterday = yesterdayTextFormatId
    val date_format__tomorrow = tomorrowTextFormatId
    val date_format__today_with_time = todayTimeTextFormatId
    val date_format__yesterday_with_time = yesterdayTimeTextFormatId
    val date_format__tomorrow_with_time = tomorrowTimeTextFormatId
    val date_format__date_with_time = pastTextFormatId
    val date_format__now = nowTextFormatId
    val date_format__minute_ago = oneMinuteTextFormatId
    val date_format__minutes_ago = minutesTextFormatId
    val date_format__hour_ago = oneHourTextFormatId
    val date_format__hours_ago = hoursTextFormatId
}

typealias TimeConfig = DateFormatConfig
