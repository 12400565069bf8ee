package app.torvozo.mpvrx.preferences

/** Clock shown in the player; [pattern] is a java.text.SimpleDateFormat pattern. */
enum class PlayerClockFormat(val title: String, val pattern: String) {
  Hour24("24-hour (14:05)", "HH:mm"),
  Hour12("12-hour (2:05 PM)", "h:mm a"),
  Hour24Seconds("24-hour with seconds (14:05:09)", "HH:mm:ss"),
  Hour12Seconds("12-hour with seconds (2:05:09 PM)", "h:mm:ss a"),
  ;

  val displayName: String get() = title
}
