/*
 * Checks that a value converts when its display system switches, which property changes it fires,
 * and that units of another quantity or an unregistered system are refused.
 */
package usda.weru.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Converts the water erosion value as SimPanel_n sets it up: held in kg/m^2, shown in tn/ac too.
 */
class ConvertedValueTest {

    // 1 kg/m^2 in tn/ac: square metres in an acre over kilograms in a short ton
    private static final double TN_AC_PER_KG_M2 = 4046.8564224 / 907.18474;

    @Test
    void convertsBetweenDisplayUnits() {
        ConvertedValue value = new ConvertedValue("SI", "kg/m^2");
        value.addDisplayUnits("US", "tn/ac");
        // Nothing set yet, so no display value.
        assertNull(value.getDisplayValue());
        List<String> changes = new ArrayList<>();
        value.addPropertyChangeListener(evt -> changes.add(evt.getPropertyName()));

        value.setDisplayValue(10.0);
        value.setDisplaySystem("US");
        assertEquals("tn/ac", value.getDisplayUnits().getAbbreviation());
        // 10 kg/m^2 times about 4.461 gives about 44.61 tn/ac.
        assertEquals(10 * TN_AC_PER_KG_M2, value.getDisplayValue(), 1e-9);

        value.setDisplayValue(1.0);
        value.setDisplaySystem("SI");
        assertEquals("kg/m^2", value.getDisplayUnits().getAbbreviation());
        // 1 tn/ac back in SI is about 0.2242 kg/m^2.
        assertEquals(1 / TN_AC_PER_KG_M2, value.getDisplayValue(), 1e-9);
        // Each set fires displayValue; each system switch fires displayUnits, then displayValue
        // again.
        assertEquals(List.of("displayValue", "displayUnits", "displayValue", "displayValue",
                "displayUnits", "displayValue"), changes);
    }

    @Test
    void refusesUnitsOfAnotherQuantityAndUnknownSystems() {
        ConvertedValue value = new ConvertedValue("SI", "kg/m^2");
        assertThrows(IllegalArgumentException.class, () -> value.addDisplayUnits("US", "ac"));
        // The failed add leaves US unregistered, so switching to it is refused as well.
        assertThrows(IllegalArgumentException.class, () -> value.setDisplaySystem("US"));
    }
}
