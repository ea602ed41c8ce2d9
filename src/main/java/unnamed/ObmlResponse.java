package unnamed;

/**
 * A response of the OBML server, as carried by a {@link TaggedValue}.
 */
public final class ObmlResponse {
}
