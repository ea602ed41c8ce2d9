package unnamed;

public enum ChannelType {
    PRIMARY, SECONDARY, TERTIARY
}
