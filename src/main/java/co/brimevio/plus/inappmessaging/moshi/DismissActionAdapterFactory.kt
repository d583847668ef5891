/*
 * Holds a function that builds a new DismissActionJsonAdapter for each Moshi passed in.
 */
package co.brimevio.plus.inappmessaging.moshi

import co.brimevio.plus.inappmessaging.action.DismissActionJsonAdapter
import com.squareup.moshi.Moshi

object DismissActionAdapterFactory {

    val instance = { moshi: Moshi -> DismissActionJsonAdapter(moshi) }
}
