/*
 * Operations the popup's message view can call on its hint: hide it, or ask for a new layout pass.
 */
package unnamed;

public interface HintPopupController
{

    void hideHint();

    void relayout();
}
