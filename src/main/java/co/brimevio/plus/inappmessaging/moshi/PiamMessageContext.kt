/*
 * Gives InAppMessageHandler.handle the message being acted on and an Android Context.
 */
package co.brimevio.plus.inappmessaging.moshi

import android.content.Context
import co.brimevio.plus.inappmessaging.messages.downstream.PiamMessage
import co.brimevio.plus.internal.DeviceInfo

class PiamMessageContext(val message: PiamMessage, val context: Context, moshi: DeviceInfo)
