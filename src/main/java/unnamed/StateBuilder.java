package unnamed;

public final class StateBuilder
	extends MessageLiteBuilder<StateMessage, StateBuilder>
	implements
    MessageLiteOrBuilder {
  private StateBuilder() {
    super(StateMessage.DEFAULT_INSTANCE);
  }

  // Package-visible constructor; the byte argument is not used.
  StateBuilder(byte ignored) {
    this();
  }
}
