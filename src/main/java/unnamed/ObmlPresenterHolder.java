/*
 * Wraps one Presenter in a final field; the byte constructor argument is ignored.
 */
package unnamed;

public class ObmlPresenterHolder {

    public final Presenter presenter;

    private ObmlPresenterHolder(Presenter presenter) {
        this.presenter = presenter;
    }

    public ObmlPresenterHolder(Presenter presenter, byte b) {
        this(presenter);
    }

}
