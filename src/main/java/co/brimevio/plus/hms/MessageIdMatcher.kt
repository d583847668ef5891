/*
 * Filter passing only events whose messageId equals this remote message's id; non-events throw
 * ClassCastException.
 */
package co.brimevio.plus.hms

import com.huawei.hms.push.RemoteMessage
import io.reactivex.functions.Predicate

class MessageIdMatcher<T>(private val message: RemoteMessage) : Predicate<T> {
    override fun test(t: T): Boolean {
        return (t as MessageEvent).messageId == message.messageId
    }
}
