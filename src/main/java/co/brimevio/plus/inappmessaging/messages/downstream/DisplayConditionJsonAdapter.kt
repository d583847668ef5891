/*
 * Converts DisplayCondition to and from JSON. Reading puts each known field into a local variable
 * and marks it as set, and skips unknown names. It then copies a DisplayCondition built with all
 * defaults, changing only the fields that appeared. So an absent key keeps its default, while an
 * explicit null stays null. Writing always emits all five names, null values included.
 */
package co.brimevio.plus.inappmessaging.messages.downstream

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

class DisplayConditionJsonAdapter(moshi: Moshi) : JsonAdapter<DisplayCondition>() {

    /**
     * The order here fixes the indexes matched in fromJson: 0 event, 1 start_time, 2 end_time, 3
     * count, 4 time_gap.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("event",
            "start_time",
            "end_time",
            "count",
            "time_gap")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "event")

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter<Date?>(Date::class.java,
            emptySet(), "startTime")

    /**
     * Int::class.javaObjectType asks for the boxed Integer, so a JSON null can be read for count.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "count")

    /**
     * time_gap uses the primitive int adapter, so a JSON null there is an error rather than a
     * value.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "timeGap")

    override fun toString(): String = "GeneratedJsonAdapter(DisplayCondition)"

    override fun fromJson(reader: JsonReader): DisplayCondition {
        reader.beginObject()
        var event: String? = null
        var startTime: Date? = null
        var endTime: Date? = null
        var count: Int? = null
        // timeGap needs no set flag: null here can only mean the key never appeared, because a
        // null that is present throws below.
        var timeGap: Int? = null
        var event_set = false
        var startTime_set = false
        var endTime_set = false
        var count_set = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    event = nullableStringAdapter.fromJson(reader)
                    event_set = true
                }
                1 -> {
                    startTime = nullableDateAdapter.fromJson(reader)
                    startTime_set = true
                }
                2 -> {
                    endTime = nullableDateAdapter.fromJson(reader)
                    endTime_set = true
                }
                3 -> {
                    count = nullableIntAdapter.fromJson(reader)
                    count_set = true
                }
                4 -> timeGap = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value " +
                        "'timeGap' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Built with all defaults so each absent key falls back to them. For example, input
        // {"count":3} gives event null, count 3 and timeGap 0.
        val result = DisplayCondition()
        return result.copy(
                event = if (event_set) event else result.event,
                startTime = if (startTime_set) startTime else result.startTime,
                endTime = if (endTime_set) endTime else result.endTime,
                count = if (count_set) count else result.count,
                timeGap = timeGap ?: result.timeGap)
    }

    /**
     * As in the cancel adapter, a null value throws before anything is written.
     */
    override fun toJson(writer: JsonWriter, value: DisplayCondition?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("event")
        nullableStringAdapter.toJson(writer, value.event)
        writer.name("start_time")
        nullableDateAdapter.toJson(writer, value.startTime)
        writer.name("end_time")
        nullableDateAdapter.toJson(writer, value.endTime)
        writer.name("count")
        nullableIntAdapter.toJson(writer, value.count)
        writer.name("time_gap")
        intAdapter.toJson(writer, value.timeGap)
        writer.endObject()
    }
}
