/*
 * Holds one static int counter that callers increment directly with ++.
 */
package unnamed;

public final class RequestIdCounter {

    /**
     * 发出新的广告请求时增加一
     */
    static int requestIdCounter = 0;

}
