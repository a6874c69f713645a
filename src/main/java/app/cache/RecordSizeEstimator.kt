package app.cache

import app.data.codec.b_2
import app.data.codec.d0_2
import app.coroutine.context.f0_2
import r4.e_2

/**
 * Estimates the size of a record from the lengths of its strings plus fixed per-object overheads,
 * counting one byte per character.
 */
object RecordSizeEstimator {
    fun estimateRecordSize(record: d0_2): Int {
        // 16 is a fixed overhead, added once per record along with the length of h().
        var size = 16 + record.h().length
        for ((k, v) in record.g()) {
            size += k.length + estimateValueSize(v)
        }
        size += estimateValueSize(record.j())
        return size
    }

    /**
     * Throws IllegalStateException for any type not listed, so each new field type stored in a
     * record needs a branch here.
     */
    private fun estimateValueSize(value: Any?): Int {
        return when (value) {
            null -> 4
            is String -> value.length
            is Boolean -> 16
            is Number -> when (value::class) {
                Int::class -> 4
                Long::class -> 8
            // Any other number type is counted like a long
                else -> 8
            }

            is e_2 -> 8 + value.a().length
            is Map<*, *> -> 16 + value.keys.sumOf { estimateValueSize(it) } + value.values.sumOf { estimateValueSize(it) }
            is List<*> -> 16 + value.sumOf { estimateValueSize(it) }
            is b_2 -> 16 + value.k().length
            is f0_2 -> {
                // A null b() adds nothing; otherwise each element adds 8.
                16 + value.c().length +
                        (value.b()?.size ?: 0) * 8 +
                        estimateValueSize(value.e()) +
                        estimateValueSize(value.a()) +
                        estimateValueSize(value.d())
            }

            else -> error("Unknown field type in Record: '$value'")
        }
    }
}
