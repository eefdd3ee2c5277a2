/*
 * Defines the two schedule kinds: a single transfer or a repeating one.
 */
package m.i.a.w.schedule

enum class ScheduleType { ONE_TIME, RECURRING }
