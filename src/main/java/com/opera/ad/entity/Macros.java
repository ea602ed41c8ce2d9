package com.opera.ad.entity;

/**
 * Values substituted into tracking URLs: the first group for ad clicks, the second for video
 * events.
 */
public class Macros {
    /*Реклама*/
    public int h;
    public int w;
    public double x;
    public double y;
    /*Видео*/
    public int duration_ms;
    public String trigger_type;
    public int progress_ms;
    public int is_full_screen;
    public int error_code;

    public Macros(int adHeight, int adWidth, double touchX, double touchY) {
        this.h = adHeight;
        this.w = adWidth;
        this.x = touchX;
        this.y = touchY;
    }

    public Macros(int duration, String type, int progress, int isFullScreen, int errorCode) {
        this.duration_ms = duration;
        this.trigger_type = type;
        this.progress_ms = progress;
        this.is_full_screen = isFullScreen;
        this.error_code = errorCode;
    }
}
