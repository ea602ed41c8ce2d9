package unnamed;

/**
 * A view container that ads are put in; ad sources resolve their ads into it.
 */
public interface AdContainer extends AdResolver {
}
