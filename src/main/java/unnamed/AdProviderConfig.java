/*
 * Its fields are public and mutable, filled in after construction; describe joins provider, unit
 * id and format with spaces, printing "null" for unset ones.
 */
package unnamed;

/**
 * Where an ad comes from: the provider and its ad unit, the ad format, how long a loaded ad may
 * be kept, and the rank it is priced by. Each kind of source extends it.
 */
public class AdProviderConfig {
    public AdProvider2 provider;
    public String unitId;
    public AdFormat format;
    public int ttlMinutes;
    public AdRank rank;

    public String describe() {
        return provider + " " + unitId + " " + format;
    }
}
