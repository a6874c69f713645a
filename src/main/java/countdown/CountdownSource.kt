package countdown

import java.time.Instant
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The clock a countdown (the invest header's unlock timer) ticks on: the current instant now and
 * then once a second, for as long as it is collected.
 */
open class CountdownSource(private val periodMillis: Long = 1000L) {
    open fun tickerFlow(): Flow<Instant> = flow {
        while (true) {
            emit(Instant.now())
            delay(periodMillis)
        }
    }
}
