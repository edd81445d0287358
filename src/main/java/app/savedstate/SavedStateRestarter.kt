package app.savedstate

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner

@Suppress("unused")
class SavedStateRestarter private constructor(private val owner: SavedStateRegistryOwner) {

    private val controller = SavedStateRegistryController.create(owner)
    val registry: SavedStateRegistry = controller.savedStateRegistry
    private var registered = false

    companion object {

        @Suppress("unused")
        @JvmStatic
        fun create(owner: SavedStateRegistryOwner): SavedStateRestarter {
            return SavedStateRestarter(owner)
        }
    }

    /**
     * Restores the registry from [savedInstanceState], attaching to the owner's lifecycle first
     * if that has not happened yet. Fails once the owner has reached the STARTED state.
     */
    fun performRestore(savedInstanceState: Bundle?) {
        // Attaches on first use, so a restore works even when attachToLifecycle was not called.
        // The attach still requires the INITIALIZED state.
        if (!registered) {
            attachToLifecycle()
        }
        val lifecycle = owner.lifecycle
        // Saved state must be restored before the owner reaches STARTED. Later calls throw
        // IllegalStateException.
        check(!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            "performRestore cannot be called when owner is ${lifecycle
                .currentState}"
        }
        controller.performRestore(savedInstanceState)
    }

    /**
     * Writes the registry's saved state into [outBundle].
     */
    fun performSave(outBundle: Bundle) {
        controller.performSave(outBundle)
    }

    /**
     * Attaches the registry and the library's Recreator to the owner's lifecycle.
     * Only allowed while the owner is still in the INITIALIZED state.
     */
    fun attachToLifecycle() {
        val lifecycle = owner.lifecycle
        check(lifecycle.currentState == Lifecycle.State.INITIALIZED) {
            "Restarter must be created only during owner's initialization stage"
        }
        // The controller adds the library's Recreator before the registry attaches, so it observes
        // the same lifecycle from the start.
        controller.performAttach()
        // Set only after both steps succeed, so performRestore does not attach a second time.
        registered = true
    }
}
