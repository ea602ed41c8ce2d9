package unnamed;

/**
 * A view that follows the right-to-left setting through its DirectionHelper.
 */
public interface DirectionAware {
    DirectionHelper getDirectionHelper();

    DirectionAware getRtlDelegate();
}
