package com.ixvano.android.dcarshare.common

import java.io.Serializable

/** 基底 Class */
open class BaseSealedClass : Serializable {
    /**
     * クラス名
     * @return クラス名
     */
    val name: String
        get() = this::class.java.name
}
