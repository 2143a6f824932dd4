package app.billing

/** The products offered under one paywall id. */
class Paywall(val id: String, val products: List<Price>)
