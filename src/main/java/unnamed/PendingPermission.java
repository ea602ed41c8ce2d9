/*
 * Holds one waiting permission prompt. PermissionPrompt titles its dialog with the origin and
 * labels its buttons with the two caption ids. When a list id is null, that answer is not
 * remembered.
 */
package unnamed;

/**
 * A page's permission request waiting for the user: the captions of the allow and deny
 * choices, the page's origin, the setting lists that remember the choice, and where the answer
 * goes.
 */
public final class PendingPermission {
    public final int allowCaptionId;
    public final int denyCaptionId;
    public final String origin;
    public final String allowListId;
    public final String denyListId;
    public final PermissionCallback callback;

    public PendingPermission(int allowCaptionId, int denyCaptionId, String origin, String allowListId,
            String denyListId, PermissionCallback callback) {
        this.allowCaptionId = allowCaptionId;
        this.denyCaptionId = denyCaptionId;
        this.origin = origin;
        this.allowListId = allowListId;
        this.denyListId = denyListId;
        this.callback = callback;
    }
}
