package timeformat

import java.util.Calendar

/**
 * Global configuration
 */
object TimeSettings {

    /**
     * String resource ids used when formatting dates
     */
    lateinit var config: DateFormatConfig

    /**
     * Source of the current time
     */
    var calendarProvider: () -> Calendar = Calendar::getInstance
        private set

    /**
     * Must run before any formatting call, since reading config earlier throws
     * UninitializedPropertyAccessException.
     */
    fun configure(config: DateFormatConfig) {
        this.config = config
    }
}
