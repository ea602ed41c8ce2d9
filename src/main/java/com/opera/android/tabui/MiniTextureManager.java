/*
 * Declares no members, so it compiles only because TextureManager leaves nothing abstract, and it
 * takes that interface's default behaviour.
 */
package com.opera.android.tabui;

import unnamed.TextureManager;

public final class MiniTextureManager implements TextureManager {
}
