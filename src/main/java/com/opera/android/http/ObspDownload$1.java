package com.opera.android.http;

import unnamed.HttpMethod;

/**
 * Maps each HttpMethod, indexed by ordinal, to the case number used in start. Entries left
 * at 0 fall to the default case.
 */
final class ObspDownload$1 {
    static final int[] requestTypeMap = new int[HttpMethod.values().length];

    static  {
        try { requestTypeMap[HttpMethod.GET.ordinal()] = 1; } catch (NoSuchFieldError ignored) { }
        try { requestTypeMap[HttpMethod.POST.ordinal()] = 2; } catch (NoSuchFieldError ignored) { }
        try { requestTypeMap[HttpMethod.HEAD.ordinal()] = 3; } catch (NoSuchFieldError ignored) { }
        try { requestTypeMap[HttpMethod.PUT.ordinal()] = 4; } catch (NoSuchFieldError ignored) { }
        try { requestTypeMap[HttpMethod.DELETE.ordinal()] = 5; } catch (NoSuchFieldError ignored) { }
    }
}
