package api.model

/** [Notification] (a stream's current and maximum volume) under the name [Voice] uses. */
typealias Notification2 = Notification
