/*
 * Checks that FourDigitCardFormatWatcher on a real EditText groups digits in fours with single
 * spaces. It follows appends and deletions and drops characters that are not digits.
 * UIHelper.parseNumber turns the grouped text back into bare digits.
 */
package co.syvitro.android.wind.f2g.util.helper;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FourDigitCardFormatWatcherTest {

    @Test
    public void groupsTheScratchCodeInFoursAndRechargesItsDigits() {
        EditText codeET = new EditText(ApplicationProvider.getApplicationContext());
        codeET.addTextChangedListener(new FourDigitCardFormatWatcher());

        codeET.setText("1234567890123456");
        assertEquals("1234 5678 9012 3456", codeET.getText().toString());
        // Sixteen digits plus three separating spaces give 19 characters, so no space is left
        // after the last full group.
        assertEquals(19, codeET.getText().length());

        codeET.getText().append("7");
        assertEquals("1234 5678 9012 3456 7", codeET.getText().toString());
        // Deleting the digit after a group drops the space before it too.
        codeET.getText().delete(codeET.length() - 1, codeET.length());
        assertEquals("1234 5678 9012 3456", codeET.getText().toString());

        // The letters and the dash are dropped, leaving six digits grouped as 1234 and 56.
        codeET.setText("12ab 34-56");
        assertEquals("1234 56", codeET.getText().toString());

        assertEquals("1234567890123456", UIHelper.parseNumber("1234 5678 9012 3456"));
    }
}
