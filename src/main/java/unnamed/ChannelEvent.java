package unnamed;

public class ChannelEvent {
    public final ChannelType channel;
    public final int kind;
    public final long duration;

    public ChannelEvent(ChannelType channel, int kind, long duration) {
        this.channel = channel;
        this.kind = kind;
        this.duration = duration;
    }
}
