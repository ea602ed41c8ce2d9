/*
 * Ties a statistics controller to a record holder through a final field.
 */
package unnamed;

/**
 * The record holder of a statistics controller.
 */
final class ControllerAdapter extends RecordHolder {
    final OspController controller;

    ControllerAdapter(OspController controller) {
        this.controller = controller;
    }
}
