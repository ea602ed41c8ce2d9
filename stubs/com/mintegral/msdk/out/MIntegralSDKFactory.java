// Stand-in for the Mintegral SDK's MIntegralSDKFactory, which hands out the one SDK instance.
package com.mintegral.msdk.out;

import com.mintegral.msdk.MIntegralSDK;

public final class MIntegralSDKFactory {
    private static MIntegralSDK sdk;

    private MIntegralSDKFactory() {
    }

    public static synchronized MIntegralSDK getMIntegralSDK() {
        if (sdk == null) {
            sdk = new MIntegralSDK();
        }
        return sdk;
    }
}
