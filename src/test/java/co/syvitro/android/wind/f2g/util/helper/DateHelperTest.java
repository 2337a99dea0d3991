package co.syvitro.android.wind.f2g.util.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;

public class DateHelperTest {

    private final TimeZone deviceZone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(deviceZone);
    }

    @Test
    public void serverDatesAreGreekLocalTimeWhateverTheDeviceZone() {
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));

        // 12:15:30 in Athens (UTC+2 in winter) is 10:15:30 UTC.
        assertEquals(1740824130000L, DateHelper.parseGenericDate("2025-03-01T12:15:30").getTime());
        // Late evening in Athens is still the same day on screen.
        assertEquals("01/03/2025", DateHelper.formatGenericDate("2025-03-01T23:30:00"));
        // A countdown from server time to an end date spans the real difference (one hour).
        assertEquals(3600000L, DateHelper.parseGenericDate("2025-07-01T13:00:00").getTime()
                - DateHelper.parseGenericDate("2025-07-01T12:00:00").getTime());
    }

    @Test
    public void missingOrForeignDates() {
        assertNull(DateHelper.parseGenericDate(null));
        assertNull(DateHelper.parseGenericDate("01/03/2025"));
        assertEquals("", DateHelper.formatGenericDate(null));
        // Formatting an already formatted date leaves it unchanged.
        assertEquals("01/03/2025", DateHelper.formatGenericDate(DateHelper.formatGenericDate("2025-03-01T12:15:30")));
    }
}
