/*
 * Stand-in for HMS Core's send error (com.huawei.hms.push.SendException), which no package
 * registry here serves.
 */
package com.huawei.hms.push

class SendException(val errorCode: Int, message: String? = null) : Exception(message)
