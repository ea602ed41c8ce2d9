/*
 * Holds ad targeting values: birthday, gender, keywords, location, a testing flag, orientation and
 * a personalization flag. The constructor stores each argument as given, and every getter returns
 * its field unchanged, so the Date and Set passed in are shared with callers, not copied.
 */
package unnamed;

import android.support.annotation.Keep;

import android.location.Location;

import java.util.Date;
import java.util.Set;

@Keep
public final class AdTargetingImpl implements AdTargeting {
    private final Date birthday;
    private final int gender;
    private final Set<String> keywords;
    private final Location location;
    private final boolean personalized;
    private final int orientation;
    private final boolean testingEnabled;

    /**
     * testingEnabled (fifth) and personalized (seventh) are both booleans, so passing them in
     * swapped order still compiles and quietly assigns the wrong values.
     */
    public AdTargetingImpl(Date birthday, int gender, Set<String> keywords, Location location, boolean testingEnabled, int orientation, boolean personalized) {
        this.birthday = birthday;
        this.gender = gender;
        this.keywords = keywords;
        this.location = location;
        this.testingEnabled = testingEnabled;
        this.orientation = orientation;
        this.personalized = personalized;
    }

    @Override
    public final Date getBirthday() {
        return this.birthday;
    }

    @Override
    public final int getGender() {
        return this.gender;
    }

    @Override
    public final Set<String> getKeywords() {
        return this.keywords;
    }

    @Override
    public final Location getLocation() {
        return this.location;
    }

    @Override
    public final int getOrientation() {
        return this.orientation;
    }

    @Override
    public final boolean isTestingEnabled() {
        return this.testingEnabled;
    }

    @Override
    public final boolean isPersonalized() {
        return this.personalized;
    }
}
