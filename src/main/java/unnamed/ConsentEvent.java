package unnamed;

/**
 * Posted when the EULA/privacy terms have been accepted during onboarding
 */
public class ConsentEvent {

	/**
	 * Whether personalized ads are allowed for the detected mobile country code
	 *
	 * Null if no country code was available.
	 */
	public final Boolean personalized;

	/**
	 * True when posted from the consent screen, false when the terms were accepted on install
	 */
	public final Boolean explicit;

	/**
	 * The explicit flag is boxed when stored; the personalized value may be null.
	 */
	public ConsentEvent(Boolean personalized, boolean explicit) {
		this.personalized = personalized;
		this.explicit = explicit;
	}
}
