package app.billing

/** The subscription product ids offered through Huawei IAP. */
class HmsFlow(val productIds: List<String>)
