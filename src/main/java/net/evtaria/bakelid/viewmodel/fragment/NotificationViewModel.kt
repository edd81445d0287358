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

    val notifications = MutableLiveData<Resource<Notification>>()

    fun loadNotifications(categoryId: Int?) =
            viewModelScope.launch {
                try {
                    repository.fetchNotification(categoryId)
                            .collect {
                                // Setting .value directly is allowed here because viewModelScope
                                // collects on the main thread.
                                notifications.value = it
                            }
                } catch (e: Exception) {
                    // Any thrown exception becomes an error Resource with the generic HTTP title
                    // and null data.
                    notifications.value = Resource.error(G.appContext.getString(R.string.http_error_title), null)
                }
            }
}
