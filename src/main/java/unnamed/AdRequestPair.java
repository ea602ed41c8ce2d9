/*
 * Holds a DeviceConfig and a ResponseHandle together in two final public fields that only the
 * constructor sets.
 */
package unnamed;

/**
 * 请求参数与对应响应句柄的组合
 */
public final class AdRequestPair {

    public final DeviceConfig adRequest;

    public final ResponseHandle responseHolder;

    public AdRequestPair(DeviceConfig adRequest, ResponseHandle responseHolder) {
        this.adRequest = adRequest;
        this.responseHolder = responseHolder;
    }

}
