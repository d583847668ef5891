/*
 * Holds a function that builds a new UserActivityActionJsonAdapter for each Moshi instance passed
 * in.
 */
package co.brimevio.plus.inappmessaging.moshi

import co.brimevio.plus.inappmessaging.action.UserActivityActionJsonAdapter
import com.squareup.moshi.Moshi

object UserActivityActionAdapterFactory {

    val instance = { moshi: Moshi -> UserActivityActionJsonAdapter(moshi) }
}
