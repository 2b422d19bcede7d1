package models

/** One choice of a radio list dialog. */
data class RadioItem(val id: Int, val title: String, val value: Any = id) {
    /** The default-argument form Java callers use: bit 4 of defaults leaves value at id. */
    constructor(id: Int, title: String, value: Any?, defaults: Int) : this(id, title, if (defaults and 4 != 0) id else value ?: id)
}
