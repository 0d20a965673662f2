package usda.weru.weps;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * The program's shared state, one instance for the whole program.
 */
public class Weps {

    /** Property fired when the mass soil chooser switches the soil tree to the soil-data server. */
    public static final String PROP_MASS_SOIL_CHOOSER_SDM = "massSoilChooserSDM";

    private static Weps c_instance;

    private final PropertyChangeSupport c_changes = new PropertyChangeSupport(this);
    /**
     * False at start, so the soil tree lists no legends until this is set.
     */
    private boolean c_massSoilChooserSDM = false;

    /**
     * @return the program's one instance
     */
    public static synchronized Weps getInstance() {
        // Synchronized so two threads calling at once cannot create two instances.
        if (c_instance == null) {
            c_instance = new Weps();
        }
        return c_instance;
    }

    /**
     * @param sdm true while the mass soil chooser is open: the soil tree then lists the soil-data
     * server's legends
     */
    public void setMassSoilChooserSDM(boolean sdm) {
        boolean old = c_massSoilChooserSDM;
        c_massSoilChooserSDM = sdm;
        // Fires only when the value actually changes; setting the same value again tells no
        // listener.
        c_changes.firePropertyChange(PROP_MASS_SOIL_CHOOSER_SDM, old, sdm);
    }

    /**
     * @return true when the soil tree lists the soil-data server's legends
     */
    public boolean isMassSoilChooserSDM() {
        return c_massSoilChooserSDM;
    }

    /**
     * @param property the property to listen to
     * @param listener told of each change of the property
     */
    public void addPropertyChangeListener(String property, PropertyChangeListener listener) {
        c_changes.addPropertyChangeListener(property, listener);
    }
}
