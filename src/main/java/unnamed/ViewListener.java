package unnamed;

/**
 * Told when the attachable has been detached.
 */
public interface ViewListener {

    void onDetached(ViewAttachable attachable);

}
