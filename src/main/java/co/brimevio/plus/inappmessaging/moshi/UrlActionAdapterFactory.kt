/*
 * Holds a function that builds a new UrlActionJsonAdapter for each Moshi passed in.
 */
package co.brimevio.plus.inappmessaging.moshi

import co.brimevio.plus.inappmessaging.action.UrlActionJsonAdapter
import com.squareup.moshi.Moshi

object UrlActionAdapterFactory {

    val instance = { moshi: Moshi -> UrlActionJsonAdapter(moshi) }
}
