package com.opera.android.http;

import unnamed.HttpMethod;

/**
 * Maps each HttpMethod, indexed by value minus one, to the case number used in start. Entries left
 * at 0 fall to the default case.
 */
final class ObspDownload$1 {
    static final int[] requestTypeMap = new int[HttpMethod.values().length];

    static  {
        try { requestTypeMap[HttpMethod.GET - 1] = 1; } catch (NoSuchFieldError ignored) { }
        try { requestTypeMap[HttpMethod.POST - 1] = 2; } catch (NoSuchFieldError ignored) { }
        try { requestTypeMap[HttpMethod.HEAD - 1] = 3; } catch (NoSuchFieldError ignored) { }
        try { requestTypeMap[HttpMethod.PUT - 1] = 4; } catch (NoSuchFieldError ignored) { }
        try { requestTypeMap[HttpMethod.DELETE - 1] = 5; } catch (NoSuchFieldError ignored) { }
    }
}
