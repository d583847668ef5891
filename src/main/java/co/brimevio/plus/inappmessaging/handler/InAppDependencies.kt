/*
 * Groups the post office and controller that the in-app message handlers share.
 */
package co.brimevio.plus.inappmessaging.handler

import co.brimevio.plus.inappmessaging.PiamController
import co.brimevio.plus.messaging.PostOffice

class InAppDependencies(val postOffice: PostOffice, val piamController: PiamController)
