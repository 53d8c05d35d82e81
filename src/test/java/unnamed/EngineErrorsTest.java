/*
 * Checks CursorHelper.toException: each listed engine code, from -1 to -19 and from -1000 to
 * -1002, maps to an exception whose errorCode equals that code. An unlisted code such as -2000
 * instead gives an UnknownErrorException that carries -14 rather than the code it was given.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import app.msc.error.init.MscInitException;

import org.junit.Test;

/**
 * Engine error codes become the exception that carries the same code (CaptureHandler throws them).
 */
public class EngineErrorsTest {

    @Test
    public void eachEngineErrorCodeGivesTheExceptionWithThatCode() {
        int[] codes = {-1, -2, -3, -4, -5, -6, -7, -8, -9, -10, -11, -12, -13, -14, -15, -16, -17, -18, -19,
                -1000, -1001, -1002};
        for (int code : codes) {
            assertEquals(code, CursorHelper.toException(code).errorCode);
        }
    }

    @Test
    public void aCodeTheEngineDoesNotListIsAnUnknownError() {
        MscInitException error = CursorHelper.toException(-2000);

        assertEquals(UnknownErrorException.class, error.getClass());
        assertEquals(-14, error.errorCode);
    }
}
