package unnamed;

public final class ClientInfoBuilder
	extends ExtendableBuilder<ClientInfoMessage, ClientInfoBuilder>
	implements
    MessageLiteOrBuilder {
  private ClientInfoBuilder() {
    super(ClientInfoMessage.DEFAULT_INSTANCE);
  }

  // Package-visible constructor; the byte argument is not used.
  ClientInfoBuilder(byte ignored) {
    this();
  }
}
