package app.util

// The path with trailing separators dropped, the key of FilePickerDialog.scrollStates.
fun parentPath(path: String, separator: Char): String = path.trimEnd(separator)
