package unnamed;

public class ProfileBlock {
}
