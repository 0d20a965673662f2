/*
 * Callback through which a PropertyDB announces a changed property key.
 */
package usda.weru.util.propertydb;

public interface PropertyDBListener
{
	public void PropertyChanged(String s, PropertyDB p);
}
