package co.brimevio.plus.inappmessaging.action

import com.squareup.moshi.Moshi

@Suppress("UNUSED_PARAMETER")
class UserActivityActionJsonAdapter(moshi: Moshi) : ActionJsonAdapter<UserActivityAction>("user_activity") {
    /**
     * The JSON key is "activity", while the property is activityClassName.
     */
    override fun fromFields(fields: Map<*, *>) = UserActivityAction(fields.required("activity"))

    override fun toFields(value: UserActivityAction) = mapOf("activity" to value.activityClassName)
}
