package models

/** A licence the licences screen lists; textId is the string resource with its text. */
class License(val textId: Int)
