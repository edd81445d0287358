package app.core

/**
 * Holds data together with its loading status and an optional message.
 */
data class Resource<out T>(
    val status: ResourceStatus,
    val data: T?,
    val message: String?
) {
    /**
     * Only error carries a message; success and loading always leave message null.
     */
    companion object {
        val factory get() = this
        fun <T> success(data: T?): Resource<T> = Resource(ResourceStatus.SUCCESS, data, null)
        fun <T> error(msg: String, data: T?): Resource<T> = Resource(ResourceStatus.ERROR, data, msg)
        fun <T> loading(data: T?): Resource<T> = Resource(ResourceStatus.LOADING, data, null)
    }
}
