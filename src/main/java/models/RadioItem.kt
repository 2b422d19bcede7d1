package models

/** One choice of a radio list dialog. */
data class RadioItem(val id: Int, val title: String, val value: Any = id)
