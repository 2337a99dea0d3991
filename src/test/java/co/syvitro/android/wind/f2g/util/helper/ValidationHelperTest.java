/*
 * Checks ValidationHelper under Robolectric. A mobile number must be ten digits beginning 69, and
 * the rejected cases cover a landline prefix, nine digits, letters and blanks. An email needs a
 * domain after the @, and null is rejected rather than thrown on.
 */
package co.syvitro.android.wind.f2g.util.helper;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ValidationHelperTest {

    @Test
    public void acceptsOnlyTenDigitMobileNumbersStartingWith69() {
        assertTrue(ValidationHelper.isValidMSISDN("6912345678"));
        assertFalse(ValidationHelper.isValidMSISDN("2101234567"));
        assertFalse(ValidationHelper.isValidMSISDN("691234567"));
        assertFalse(ValidationHelper.isValidMSISDN("69123456ab"));
        assertFalse(ValidationHelper.isValidMSISDN("  "));
    }

    @Test
    public void acceptsOnlyWellFormedEmails() {
        assertTrue(ValidationHelper.isValidEmail("maria@example.gr"));
        // An address with nothing after the @ is rejected.
        assertFalse(ValidationHelper.isValidEmail("maria@"));
        assertFalse(ValidationHelper.isValidEmail(null));
    }
}
