package unnamed;

/**
 * Receives the attachable once it reports ready through onReady.
 */
public interface ViewListener {

    void onReady(ViewAttachable attachable);

}
