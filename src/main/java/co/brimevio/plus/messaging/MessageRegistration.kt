package co.brimevio.plus.messaging

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

/**
 * Ties a downstream message code to the adapter that reads messages of that code.
 */
open class MessageRegistration<T>(
        val code: Int,
        val adapterFactory: (Moshi) -> JsonAdapter<T>
)
