/*
 * Contract combining time-zone-aware formatting of a Calendar with a stored UploadQueueData
 * schedule that can be set, read and reset.
 */
package app.composer.autosave;

import java.util.Calendar;

public interface ScheduleFormatter {
    public void setTimeZone(String timeZone);

    public String formatDate(Calendar calendar, String format);

    public void setSchedule(UploadQueueData uploadQueueData);

    public UploadQueueData getSchedule();

    public void reset();
}
