package com.opera.android.mediaplayer;

public class VideoController {
}
