package model

/** One quote of a list. */
data class QuoteItem(val text: String)
