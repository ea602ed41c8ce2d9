/*
 * Adapts a FloatingActionButton to SheetBehavior by forwarding height, padding, background and
 * expanded-state calls to the button's own members.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.support.design.widget.FloatingActionButton;

public final class FabViewDelegate implements SheetBehavior
{
    final FloatingActionButton button;
    
    public FabViewDelegate(final FloatingActionButton button) {
        super();
        this.button = button;
    }
    
    @Override
    public final float getHeight() {
        // Reports half of the value returned by button.f().
        return this.button.f() / 2.0f;
    }
    
    @Override
    public final void setPadding(final int left, final int top, final int right, final int bottom) {
        // Stores the requested padding in button.b, then applies it with the value of
        // FloatingActionButton.a(button) added to each side.
        this.button.b.set(left, top, right, bottom);
        this.button.setPadding(FloatingActionButton.a(this.button) + left, FloatingActionButton.a(this.button) + top, FloatingActionButton.a(this.button) + right, FloatingActionButton.a(this.button) + bottom);
    }
    
    @Override
    public final void setBackground(final Drawable drawable) {
        FloatingActionButton.a(this.button, drawable);
    }
    
    @Override
    public final boolean isExpanded() {
        return this.button.a;
    }
}
