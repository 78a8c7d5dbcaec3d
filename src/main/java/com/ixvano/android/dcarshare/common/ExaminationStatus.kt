package com.ixvano.android.dcarshare.common

/** 審査状況 */
enum class ExaminationStatus {
    /**
     * NG_EKYC and EXPIRED_LICENSE are e-KYC outcomes kept apart from plain NG.
     */
    IN_PROGRESS, // 審査中
    OK, // 審査OK
    NG, // 審査NG
    NG_EKYC, // 審査NG(e-KYC)
    EXPIRED_LICENSE, // 免許証期限切れ(e-KYC)
}
