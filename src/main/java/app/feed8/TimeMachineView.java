/*
 * Describes a view that exposes a selected Calendar date and its time-machine state, and accepts
 * Calendar start and end bounds; implementers supply all the values.
 */
package app.feed8;

import app.timemachine2.TimeMachineBase;
import com.meltatra.longtunman.room.timeMachine.TimeMachineClient;
import java.util.Calendar;
import timemachine2.TimeMachineRepository;

public interface TimeMachineView extends TimeMachineBase {
    Calendar getSelectedDate();

    String getTimeMachineLabel();

    TimeMachineRepository getTimeMachineStatus();

    TimeMachineClient.Type getTimeMachineType();

    void setEndDate(Calendar calendar);

    void setStartDate(Calendar calendar);
}
