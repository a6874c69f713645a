/*
 * Supplies one shared list that pairs each of four read-percentage action types with its fraction,
 * 0.25, 0.5, 0.75 and 1.0, in ascending order; the getter returns the same list instance every
 * time.
 */
package app.feed5;

import com.branotix.sink.models.StatActionDto;

import kotlin.collections.CollectionsKt;

import java.util.List;

public abstract class ReadDepthThresholds {
    private static final List<ReadMark> thresholds = CollectionsKt.listOf(new ReadMark(StatActionDto.ActionType.READ_25P, 0.25d), new ReadMark(StatActionDto.ActionType.READ_50P, 0.5d), new ReadMark(StatActionDto.ActionType.READ_75P, 0.75d), new ReadMark(StatActionDto.ActionType.READ_100P, 1.0d));

    public static final List<ReadMark> getThresholds() {
        return thresholds;
    }
}
