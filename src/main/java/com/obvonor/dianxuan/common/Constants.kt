/*
 * Holds shared app-wide values: a network error message and a mutable integer code.
 */
package com.obvonor.dianxuan.common

object Constants {
    val NETWORK_ERROR = "服务器忙，请稍后重试"
    //token失效
    var TOKEN_INVAILD_CODE = 107
}
