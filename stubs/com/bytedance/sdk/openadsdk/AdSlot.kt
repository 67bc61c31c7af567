// Stand-in for the Pangle/GroMore ad SDK com.bytedance.sdk.openadsdk (not served): an ad request.
package com.bytedance.sdk.openadsdk

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot

class AdSlot private constructor(val codeId: String?, val orientation: Int, val mediationAdSlot: MediationAdSlot?) {

    class Builder {
        private var codeId: String? = null
        private var orientation = 0
        private var mediationAdSlot: MediationAdSlot? = null

        fun setCodeId(codeId: String?) = apply { this.codeId = codeId }
        fun setOrientation(orientation: Int) = apply { this.orientation = orientation }
        fun setMediationAdSlot(slot: MediationAdSlot?) = apply { this.mediationAdSlot = slot }
        fun build() = AdSlot(codeId, orientation, mediationAdSlot)
    }
}
