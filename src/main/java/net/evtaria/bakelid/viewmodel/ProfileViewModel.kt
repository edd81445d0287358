/*
 * Runs three account operations and publishes their outcomes through separate LiveData holders:
 * updateProfile feeds profileResult, updateName feeds nameResult and uploadImage feeds
 * imageResult. Each operation launches a coroutine in viewModelScope, so it is cancelled when the
 * view model is cleared, and copies every Resource the repository flow emits into its holder. On
 * any exception the holder instead receives an error resource with a localized title string and
 * null data. The getters return the mutable holders themselves, so callers observe them.
 */
package net.evtaria.bakelid.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.business.AccountRepository
import app.core.Resource
import net.evtaria.bakelid.model.Gallery
import net.evtaria.bakelid.model.LoginOtp
import net.evtaria.bakelid.model.Profile
import java.io.File
import kotlinx.coroutines.launch
import net.evtaria.bakelid.G
import net.evtaria.bakelid.R

class ProfileViewModel(private val repository: AccountRepository) : ViewModel() {
    private var imageResult = MutableLiveData<Resource<Gallery>>()
    private var profileResult = MutableLiveData<Resource<LoginOtp>>()
    private var nameResult = MutableLiveData<Resource<Profile>>()

    fun getProfile(): MutableLiveData<Resource<LoginOtp>> {
        return profileResult
    }

    fun getName(): MutableLiveData<Resource<Profile>> {
        return nameResult
    }

    fun getImage(): MutableLiveData<Resource<Gallery>> {
        return imageResult
    }

    fun updateProfile(
        id: Int,
        firstName: String, lastName: String,
        phone: String, password: String,
        passwordConfirmation: String
    ) = viewModelScope.launch {
        try {
            // All fields go through the repository's register call, not its updateProfile call.
            repository.register(id, firstName, lastName, phone, password, passwordConfirmation)
                .collect {
                    profileResult.value = it
                }
        } catch (e: Exception) {
            profileResult.value =
                Resource.error(G.appContext.getString(R.string.http_error_title), null)
        }
    }

    fun updateName(id: Int, type: Int, firstName: String, lastName: String) =
        viewModelScope.launch {
            try {
                // type is forwarded as given, and results land in nameResult rather than
                // profileResult.
                repository.updateProfile(id, type, firstName, lastName).collect {
                    nameResult.value = it
                }
            } catch (e: Exception) {
                nameResult.value =
                    Resource.error(G.appContext.getString(R.string.http_error_title), null)
            }
        }

    fun uploadImage(
        section: String,
        image: File
    ) = viewModelScope.launch {
        try {
            repository.uploadPhoto(section, image).collect {
                imageResult.value = it
            }
        } catch (e: Exception) {
            imageResult.value =
                Resource.error(G.appContext.getString(R.string.http_error_title), null)
        }
    }
}
