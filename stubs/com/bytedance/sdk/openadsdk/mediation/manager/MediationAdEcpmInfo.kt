// Stand-in for the Pangle/GroMore ad SDK com.bytedance.sdk.openadsdk (not served): the price of a mediation ad.
package com.bytedance.sdk.openadsdk.mediation.manager

class MediationAdEcpmInfo(val sdkName: String?, val ecpm: String?)
