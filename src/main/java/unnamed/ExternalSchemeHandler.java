package unnamed;

public final class ExternalSchemeHandler {
}
