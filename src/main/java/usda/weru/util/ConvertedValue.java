package usda.weru.util;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.measure.IncommensurableException;
import javax.measure.Unit;
import javax.measure.UnitConverter;

import systems.uom.common.USCustomary;
import tech.units.indriya.format.SimpleUnitFormat;

/**
 * A number held in one unit and shown in the display unit of the chosen unit system, for example
 * held in kg/m^2 and shown in kg/m^2 (SI) or tn/ac (US). The conversions come from the units
 * library. The bound properties {@code displayValue} and {@code displayUnits} let a form bind a
 * field and a unit label to it.
 */
public class ConvertedValue {

    static {
        // The program writes the US short ton as "tn".
        SimpleUnitFormat.getInstance().alias(USCustomary.TON, "tn");
    }

    /**
     * A display unit: the abbreviation the program writes and the unit it stands for.
     */
    public static class Units {

        private final String c_abbreviation;
        private final Unit<?> c_unit;

        private Units(String abbreviation) {
            c_abbreviation = abbreviation;
            // The abbreviation is parsed here, so an unknown unit fails when the display unit is
            // created, not at the first conversion.
            c_unit = SimpleUnitFormat.getInstance().parse(abbreviation);
        }

        /**
         * @return the unit as the program writes it, for example "kg/m^2"
         */
        public String getAbbreviation() {
            return c_abbreviation;
        }
    }

    private final PropertyChangeSupport c_changes = new PropertyChangeSupport(this);
    /**
     * The held unit never changes; every display value is converted from it.
     */
    private final Units c_units;
    /**
     * Insertion order. Adding a system a second time replaces its unit but keeps its first
     * position.
     */
    private final Map<String, Units> c_displayUnits = new LinkedHashMap<>();
    private Units c_display;
    /**
     * The value is kept in the held unit, so switching the display system converts only what is
     * shown, never the held value.
     */
    private Double c_value;

    /**
     * @param system the unit system whose display unit the value is held in, for example "SI"
     * @param units the unit of the value, for example "kg/m^2"; it is that system's display unit
     * @throws javax.measure.format.MeasurementParseException when the unit is unknown
     */
    public ConvertedValue(String system, String units) {
        c_units = new Units(units);
        c_displayUnits.put(system, c_units);
        c_display = c_units;
    }

    /**
     * Adds the display unit of another unit system.
     * @param system the unit system, for example "US"
     * @param units its display unit, for example "tn/ac"
     * @throws IllegalArgumentException when the unit measures another quantity than the value
     */
    public void addDisplayUnits(String system, String units) {
        Units added = new Units(units);
        // Called only for its check: a unit of another quantity throws before the map changes.
        converter(c_units, added);
        c_displayUnits.put(system, added);
    }

    /**
     * Shows the value in the display unit of the given unit system.
     * @param system a unit system given to the constructor or to {@link #addDisplayUnits}
     * @throws IllegalArgumentException for a unit system that has no display unit
     */
    public void setDisplaySystem(String system) {
        Units units = c_displayUnits.get(system);
        if (units == null) {
            throw new IllegalArgumentException("No display units for the unit system " + system);
        }
        Units oldUnits = c_display;
        // Read before c_display changes, so the old value is still in the old unit.
        Double oldValue = getDisplayValue();
        c_display = units;
        // Both events fire after c_display is set, units first. PropertyChangeSupport drops an
        // event whose old and new values are equal, so choosing the system already shown fires
        // nothing.
        c_changes.firePropertyChange("displayUnits", oldUnits, c_display);
        c_changes.firePropertyChange("displayValue", oldValue, getDisplayValue());
    }

    /**
     * @return the display unit of the chosen unit system
     */
    public Units getDisplayUnits() {
        return c_display;
    }

    /**
     * @return the value in the display unit, or null when no value is set
     */
    public Double getDisplayValue() {
        // Example: 1 kg/m^2 shown in tn/ac is about 4.46.
        return c_value == null ? null : converter(c_units, c_display).convert(c_value).doubleValue();
    }

    /**
     * @param value the value in the display unit, or null for none
     */
    public void setDisplayValue(Double value) {
        Double oldValue = getDisplayValue();
        // Stored back in the held unit, so 4.46 typed in tn/ac keeps about 1.0 kg/m^2.
        c_value = value == null ? null : converter(c_display, c_units).convert(value).doubleValue();
        // The value is read again after the round trip, so the new value fired can differ slightly
        // from the number set.
        c_changes.firePropertyChange("displayValue", oldValue, getDisplayValue());
    }

    /**
     * @param listener told of each change of a bound property
     */
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        c_changes.addPropertyChangeListener(listener);
    }

    /**
     * @param listener a listener that {@link #addPropertyChangeListener} added
     */
    public void removePropertyChangeListener(PropertyChangeListener listener) {
        c_changes.removePropertyChangeListener(listener);
    }

    private static UnitConverter converter(Units from, Units to) {
        try {
            // The "Any" form is needed because Units holds a Unit<?> of no known quantity type. It
            // throws when the dimensions differ.
            return from.c_unit.getConverterToAny(to.c_unit);
        } catch (IncommensurableException e) {
            throw new IllegalArgumentException(to.c_abbreviation + " does not measure what "
                    + from.c_abbreviation + " measures", e);
        }
    }
}
