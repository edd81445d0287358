package app.core

/**
 * Holds data together with its loading status and an optional message.
 */
data class Resource(
    val status: ResourceStatus,
    val data: Any?,
    val message: String?
) {
    /**
     * Only error carries a message; success and loading always leave message null.
     */
    companion object Factory {
        fun success(data: Any?): Resource = Resource(ResourceStatus.SUCCESS, data, null)
        fun error(msg: String, data: Any?): Resource = Resource(ResourceStatus.ERROR, data, msg)
        fun loading(data: Any?): Resource = Resource(ResourceStatus.LOADING, data, null)
    }
}
