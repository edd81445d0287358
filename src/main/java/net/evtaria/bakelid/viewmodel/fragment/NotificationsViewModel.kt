/*
 * Loads the notification list in a coroutine tied to the view model's lifetime and forwards each
 * emitted resource into notifications. A flow that emits several resources reaches observers as
 * several updates, in order.
 */
package net.evtaria.bakelid.viewmodel.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import net.evtaria.bakelid.G
import net.evtaria.bakelid.R
import app.business.NotificationsRepository
import app.core.Resource
import net.evtaria.bakelid.model.Notifications

class NotificationsViewModel(private val repository: NotificationsRepository) : ViewModel() {

    val notifications = MutableLiveData<Resource<Notifications>>()

    fun loadNotifications() =
            viewModelScope.launch {
                try {
                    repository.fetchNotifications()
                            .collect {
                                notifications.value = it
                            }
                } catch (e: Exception) {
                    // On any exception, observers get an error resource titled with the app's
                    // generic HTTP error string and null data, replacing earlier results.
                    notifications.value = Resource.error(G.appContext.getString(R.string.http_error_title), null)
                }
            }
}
