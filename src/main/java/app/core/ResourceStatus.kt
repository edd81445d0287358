package app.core

/**
 * The state a Resource is in.
 */
enum class ResourceStatus {
    SUCCESS,
    ERROR,
    LOADING
}
