package unnamed;

/**
 * What holds a fragment that was removed, when it is known.
 */
public interface FragmentOwner {
}
