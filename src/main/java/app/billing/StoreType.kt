package app.billing

/** The store that bills the user: Google Play or Huawei AppGallery. */
enum class StoreType {
    GMS,
    HMS
}
