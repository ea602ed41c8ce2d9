/*
 * Accepts an item only when it reports itself matchable and StringUtils.urlMatches accepts the
 * stored url against the item's URL.
 */
package com.opera.android.favorites;

import unnamed.FavoriteFilter;
import unnamed.FavoriteItem;
import unnamed.StringUtils;

public final class FavoriteUrlFilter implements FavoriteFilter {

    final FavoriteManager manager;
    final String url;

    public FavoriteUrlFilter(FavoriteManager manager, String url) {
        this.manager = manager;
        this.url = url;
    }

    @Override
    public final boolean matches(FavoriteItem favorite) {
        return favorite.isMatchable() && StringUtils.urlMatches(this.url, favorite.getUrl());
    }
}
