package unnamed;

public final class EventBuilder
	extends MessageLiteBuilder<EventMessage, EventBuilder>
	implements
    MessageLiteOrBuilder {
  private EventBuilder() {
    super(EventMessage.DEFAULT_INSTANCE);
  }

  // Package-visible constructor; the byte argument is not used.
  EventBuilder(byte ignored) {
    this();
  }
}
