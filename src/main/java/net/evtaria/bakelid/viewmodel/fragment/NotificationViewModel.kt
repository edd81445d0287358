/*
 * Loads one notification by id through the repository in a view-model-scoped coroutine and
 * publishes every emitted resource to the notification LiveData for observers.
 */
package net.evtaria.bakelid.viewmodel.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import net.evtaria.bakelid.G
import net.evtaria.bakelid.R
import app.business.NotificationRepository
import app.core.Resource
import net.evtaria.bakelid.model.Notification

class NotificationViewModel(private val repository: NotificationRepository) : ViewModel() {

    val notification = MutableLiveData<Resource<Notification>>()

    /**
     * A null id is forwarded as is. Repeated calls run side by side, and the last emission to
     * arrive wins.
     */
    fun loadNotification(notificationId: Int?) =
            viewModelScope.launch {
                try {
                    repository.fetchNotification(notificationId)
                            .collect {
                                notification.value = it
                            }
                } catch (e: Exception) {
                    // Any exception ends collection and replaces the current value with an error
                    // resource carrying no data.
                    notification.value = Resource.error(G.appContext.getString(R.string.http_error_title), null)
                }
            }
}
