/*
 * Supplies a list of cookies when asked, through one method.
 */
package unnamed;

import java.util.List;

/**
 * Gives the current list of cookies.
 */
interface CookieListSource
{
    List<Cookie> getCookies();
}
