package app.jackson.joda;

import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.DeserializationFeature;

import java.util.TimeZone;

import org.joda.time.DateTimeZone;
import org.joda.time.c_2;

public class JodaDateTimeDeserializer extends JodaDeserializerBase {
    private static final long serialVersionUID = 1L;

    @Override
    protected c_2 parseValue(String value, DeserializationContext ctxt) {
        // When the feature is on, the context zone is used, falling back to UTC if none is set.
        // Otherwise the value goes to c_2.u unchanged.
        if (ctxt.isEnabled(DeserializationFeature.ADJUST_DATES_TO_CONTEXT_TIME_ZONE)) {
            TimeZone tz = ctxt.getTimeZone();
            DateTimeZone dtz;
            if (tz == null) {
                dtz = DateTimeZone.UTC;
            } else {
                dtz = DateTimeZone.forTimeZone(tz);
            }

            return new c_2(value, dtz);
        } else {
            return c_2.u(value);
        }
    }
}
