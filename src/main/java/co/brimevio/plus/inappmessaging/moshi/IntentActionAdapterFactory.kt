/*
 * Holds a function that builds a new IntentActionJsonAdapter for each Moshi passed in.
 */
package co.brimevio.plus.inappmessaging.moshi

import co.brimevio.plus.inappmessaging.action.IntentActionJsonAdapter
import com.squareup.moshi.Moshi

object IntentActionAdapterFactory {

    val instance = { moshi: Moshi -> IntentActionJsonAdapter(moshi) }
}
