// Stand-in for the Pangle/GroMore ad SDK com.bytedance.sdk.openadsdk (not served): mediation constants.
package com.bytedance.sdk.openadsdk.mediation;

public final class MediationConstant {
    private MediationConstant() {
    }

    public enum AdIsReadyStatus {
        AD_IS_READY,
        AD_IS_NOT_READY
    }
}
