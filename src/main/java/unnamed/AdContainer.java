package unnamed;

/**
 * A view container that ads are put in; ad sources resolve their ads into it, and native ad
 * view items place their ads in it.
 */
public interface AdContainer extends AdFormatter {
}
