package usda.weru.util.propertydb;

import java.util.HashMap;
import java.util.Objects;
import java.util.Vector;

/**
 * Each instance holds its own properties and listeners; two instances are kept in step by adding
 * each as a listener of the other.
 */
public class PropertyDB implements PropertyDBListener
{
	private HashMap<String, Object> c_data;//property values by key
	private Vector<PropertyDBListener> c_listeners;//listeners notified when a property changes
	
	public PropertyDB()
	{
		c_data = new HashMap<String, Object>();
		c_listeners = new Vector<PropertyDBListener>();
	}
	
	/**
	 * Get the record from the DB
	 * @param s the key of the property you want
	 * @return the value of the property you want
	 */
	public Object getProperty(String s)
	{
		return c_data.get(s);
	}

	/**
	 * Change (or add) a value to the DB
	 * @param s The Key
	 * @param o The Value
	 */
	public void setProperty(String s, Object o)
	{
		// Objects.equals handles null. An unchanged value is neither stored nor announced. This
		// also ends the echo when two databases listen to each other.
		if(Objects.equals(o, c_data.get(s)))
			return;//if nothing has actually changed do nothing.
		c_data.put(s, o);
		// Setting a key to null stores the null but notifies no listener.
		if(c_data.get(s) != null)//if the changed property was non-null notify listeners
		{
			// The Vector iterator is fail-fast, so a listener that adds or removes listeners here
			// causes a ConcurrentModificationException.
			for(PropertyDBListener x  : c_listeners)
				x.PropertyChanged(s, this);
		}
	}

	/**
	 * Adds a listener to the list unless it is already there.
	 * Listeners are informed whenever a value changes in this.setProperty(k, v).
	 */
	public boolean addListener(PropertyDBListener pdbl)
	{
		if(c_listeners.contains(pdbl))
			return false;
		return c_listeners.add(pdbl);
	}

	public boolean removeListener(PropertyDBListener pdbl)
	{
		return c_listeners.remove(pdbl);
	}

	/**
	 * Copies the changed value from the other database into this one.
	 */
	@Override
	public void PropertyChanged(String s, PropertyDB db)
	{
		setProperty(s,db.getProperty(s));
	}
}
