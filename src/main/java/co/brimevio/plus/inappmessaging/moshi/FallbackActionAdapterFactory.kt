/*
 * Holds a function that builds a new FallbackActionJsonAdapter for each Moshi passed in.
 */
package co.brimevio.plus.inappmessaging.moshi

import co.brimevio.plus.inappmessaging.action.FallbackActionJsonAdapter
import com.squareup.moshi.Moshi

object FallbackActionAdapterFactory {

    val instance = { moshi: Moshi -> FallbackActionJsonAdapter(moshi) }
}
