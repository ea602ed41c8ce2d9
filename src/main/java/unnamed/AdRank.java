/*
 * Base type for ad ranks; each subclass refuses to compare with a rank of another subclass.
 */
package unnamed;

public abstract class AdRank implements Comparable<AdRank>
{
}
