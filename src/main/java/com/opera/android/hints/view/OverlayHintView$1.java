package com.opera.android.hints.view;

import java.util.Collection;
import java.util.Collections;

import unnamed.HintShape;
import unnamed.ShapeProvider;

/**
 * Default provider for the inflated view; the list it returns is always empty.
 */
final class OverlayHintView$1 implements ShapeProvider {
    @Override
    public final Collection<HintShape> getShapes() {
        return Collections.emptyList();
    }
}
