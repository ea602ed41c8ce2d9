/*
 * Read-only accessors for the targeting values sent with a request: user facts, keywords,
 * location, orientation, and the testing and personalization flags.
 */
package unnamed;

import android.location.Location;

import java.util.Date;
import java.util.Set;

/**
 * Targeting values passed with an ad request.
 */
public interface AdTargeting {
    Date getBirthday();

    int getGender();

    Set<String> getKeywords();

    Location getLocation();

    int getOrientation();

    boolean isTestingEnabled();

    boolean isPersonalized();
}
