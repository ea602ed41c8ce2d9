package unnamed;

/**
 * The three values that a savings-mode event or record can carry.
 */
public enum SavingsMode {
    OFF, ON, AUTO
}
