/*
 * Holds a function that builds a new CafeBazaarRateActionJsonAdapter for each Moshi instance
 * passed in.
 */
package co.brimevio.plus.inappmessaging.moshi

import co.brimevio.plus.inappmessaging.action.CafeBazaarRateActionJsonAdapter
import com.squareup.moshi.Moshi

object CafeBazaarRateActionAdapterFactory {

    val instance = { moshi: Moshi -> CafeBazaarRateActionJsonAdapter(moshi) }
}
