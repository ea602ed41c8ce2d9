/*
 * Wraps one boolean that is fixed when the object is built.
 */
package unnamed;

public class BooleanHolder
{
	public final boolean enabled;

	public BooleanHolder(boolean enabled)
	{
		this.enabled = enabled;
	}
}
