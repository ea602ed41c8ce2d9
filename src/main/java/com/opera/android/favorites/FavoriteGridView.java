package com.opera.android.favorites;

public class FavoriteGridView {
}
