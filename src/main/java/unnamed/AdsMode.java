package unnamed;

public enum AdsMode {
    None,
    Normal
}
