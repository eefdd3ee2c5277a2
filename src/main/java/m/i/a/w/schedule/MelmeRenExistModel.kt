/*
 * Groups a ScheduleType with its transfer, repeat and end date strings, all three nullable.
 */
package m.i.a.w.schedule

data class MelmeRenExistModel(
    val scheduleType: ScheduleType,
    val transferDate: String?,
    val everyDate: String?,
    val endDate: String?
)
