package unnamed;

public final class ChannelStats {
    private final ChannelCounter primaryChannel = new ChannelCounter();
    private final ChannelCounter secondaryChannel = new ChannelCounter();
    private final ChannelCounter tertiaryChannel = new ChannelCounter();

    public ChannelCounter getPrimaryChannel() {
        return primaryChannel;
    }

    public ChannelCounter getSecondaryChannel() {
        return secondaryChannel;
    }

    public ChannelCounter getTertiaryChannel() {
        return tertiaryChannel;
    }
}
