package com.opera.android.search;

public class NewSearchBar {
}
