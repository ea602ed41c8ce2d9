/*
 * Callback run when the user touches inside a hint popup's content, before the popup is dismissed.
 */
package unnamed;

interface HintClickListener
{

    void onClick();
}
