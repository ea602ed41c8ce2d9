package unnamed;

/**
 * How an ad card is styled.
 */
public interface AdStyle {
}
