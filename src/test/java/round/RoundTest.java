/*
 * Checks with JUnit the static rounding and truncation methods of Round, using the default number
 * of decimals or a given range. Cases cover half-up rounding, carries through nines, range zero,
 * values already short enough, values whose text may use E notation, and a negative range, for
 * which System.err is captured.
 */
package round;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.jupiter.api.Test;

class RoundTest {

    @Test
    void roundsHalfUpByDigit() {
        assertEquals(1.235, Round.defaultRound(1.23456));
        assertEquals(3.14, Round.defaultRound(3.14159, 2));
    }

    @Test
    void truncates() {
        assertEquals(1.234, Round.truncation(1.23456));
        assertEquals(-1.23, Round.truncation(-1.23456, 2));
    }

    @Test
    void aRaisedNineCarriesIntoTheDigitBefore() {
        // With no range three decimals are kept, as 1.23456 shows; here the third nine rounds up
        // and the carry runs through to 1.0.
        assertEquals(1.0, Round.defaultRound(0.9996));
        assertEquals(-10.0, Round.defaultRound(-9.96, 1));
        assertEquals(100.0, Round.defaultRound(99.7, 0));
    }

    @Test
    void rangeZeroGivesAWholeNumber() {
        assertEquals(3.0, Round.defaultRound(2.7, 0));
        assertEquals(2.0, Round.truncation(2.7, 0));
    }

    @Test
    void fewerDecimalsThanAskedForAreReturnedUnchanged() {
        assertEquals(2.7, Round.defaultRound(2.7));
        assertEquals(2.7, Round.defaultRound(2.7, 2));
        assertEquals(2.7, Round.truncation(2.7));
        assertEquals(19.7, Round.truncation(19.7, 3));
    }

    @Test
    void numbersInENotationAreReadAtTheirPlaces() {
        assertEquals(0.001, Round.defaultRound(0.0005));
        assertEquals(0.0, Round.truncation(0.00012345));
        assertEquals(12345679.0, Round.defaultRound(12345678.96, 1));
        assertEquals(12345678.0, Round.truncation(12345678.9, 0));
    }

    @Test
    void negativeRangeReturnsTheNumberWithAMessage() {
        PrintStream err = System.err;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        System.setErr(new PrintStream(captured, true));
        try {
            assertEquals(1.23456, Round.defaultRound(1.23456, -1));
            assertEquals(1.23456, Round.truncation(1.23456, -1));
        } finally {
            System.setErr(err);
        }
        String message = "No se hizo el redondeo de 1.23456 porque el rango es negativo\n";
        // Each of the two calls prints one line, so two copies are expected.
        assertEquals(message + message, captured.toString());
    }
}
