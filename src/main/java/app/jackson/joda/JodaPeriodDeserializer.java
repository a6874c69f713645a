/*
 * Key deserializer that reads keys as ISO local dates with an optional time part. A bare date key
 * and a date-with-time key both yield a LocalDateTime, and the bare date falls at midnight.
 */
package app.jackson.joda;

import com.fasterxml.jackson.databind.DeserializationContext;

import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;
import org.joda.time.LocalDateTime;

public class JodaPeriodDeserializer extends JodaDeserializerBase {
    private static final long serialVersionUID = 1L;
    private static final DateTimeFormatter formatter3;

    @Override
    protected LocalDateTime parseValue(String value, DeserializationContext ctxt) {
        return formatter3.parseLocalDateTime(value);
    }

    static {
        formatter3 = ISODateTimeFormat.localDateOptionalTimeParser();
    }
}
