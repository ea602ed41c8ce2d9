/*
 * Turns each of the three dialog outcomes into its matching choice constant and passes it to the
 * stored callback; the controller creates one per queued prompt.
 */
package unnamed;

final class EnableDialogResultHandler implements EnableDialogListener {
	final AmazonAssistantController owner;
    final ResultCallback callback;

    EnableDialogResultHandler(
    	AmazonAssistantController owner,
    	ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onPositive() {
        this.callback.onResult(AmazonAssistantChoice.POSITIVE);
    }

    @Override
    public final void onNegative() {
        this.callback.onResult(AmazonAssistantChoice.NEGATIVE);
    }

    @Override
    public final void onCancel() {
        // Cancel maps to its own choice, distinct from a negative answer.
        this.callback.onResult(AmazonAssistantChoice.CANCEL);
    }
}
