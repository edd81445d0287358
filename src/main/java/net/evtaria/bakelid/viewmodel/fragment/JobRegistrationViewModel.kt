/*
 * Runs job creation, job editing, job-detail loading and image uploads for a screen, each in its
 * own coroutine on viewModelScope. Every method collects a repository flow and writes each emitted
 * Resource into a LiveData, so observers see every state the flow reports in order. If an
 * exception escapes the flow, it becomes a Resource.error carrying the app's localized HTTP error
 * title and null data. registerJob and updateJob both write to jobResult, so an observer of it
 * cannot tell which call produced a given value. loadJobDetail has its own typed jobDetail.
 */
package net.evtaria.bakelid.viewmodel.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.business.JobRepository
import app.core.Resource
import com.google.gson.JsonObject
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import net.evtaria.bakelid.G
import net.evtaria.bakelid.R
import net.evtaria.bakelid.model.JobDetail

class JobRegistrationViewModel(
    private val repository: JobRepository
) : ViewModel() {

    /**
     * Each upload reports to the result its caller hands in, so two uploads never share one.
     */
    fun uploadImage(
        section: String,
        image: File,
        result: MutableLiveData<Resource<*>>
    ) = viewModelScope.launch {
        try {
            repository.uploadImage(section, image).collect {
                // viewModelScope runs on the main dispatcher, so the value can be set directly
                // instead of posted.
                result.value = it
            }
        } catch (e: Exception) {
            // The caught exception's own message is dropped; every failure reports the same string
            // resource.
            val error = G.appContext.getString(R.string.http_error_title)
            result.value = Resource.error(error, null)
        }
    }

    /**
     * Shared by registerJob and updateJob. If both run at once, their emissions interleave and the
     * last write wins.
     */
    val jobResult = MutableLiveData<Resource<*>>()
    fun registerJob(
        categoryId: String?,
        cityId: String?,
        avatarId: String?,
        coverId: String?,
        title: String?,
        ceo: String?,
        workTime: String?,
        address: String?,
        latitude: String?,
        longitude: String?,
        discount: String?,
        instagramUrl: String?,
        websiteUrl: String?,
        description: String?,
        phoneNumbers: List<JsonObject?>?,
        enabled: Boolean
    ) = viewModelScope.launch {
        try {
            repository.createJob(
                categoryId,
                cityId,
                avatarId,
                coverId,
                title,
                ceo,
                workTime,
                address,
                latitude,
                longitude,
                discount,
                instagramUrl,
                websiteUrl,
                description,
                phoneNumbers,
                enabled,
            ).collect {
                jobResult.value = it
            }
        } catch (e: Exception) {
            val error = G.appContext.getString(R.string.http_error_title)
            jobResult.value = Resource.error(error, null)
        }
    }

    val jobDetail = MutableLiveData<Resource<JobDetail>>()
    /**
     * Each call starts a new coroutine without cancelling earlier ones, so an older, slower load
     * can overwrite a newer result in jobDetail.
     */
    fun loadJobDetail(slug: String?) = viewModelScope.launch {
        try {
            repository.fetchJob(slug).collect {
                jobDetail.value = it
            }
        } catch (e: Exception) {
            val error = G.appContext.getString(R.string.http_error_title)
            jobDetail.value = Resource.error(error, null)
        }
    }

    /**
     * Unlike registerJob, categoryId is a non-null Int here, and jobSlug selects which job the
     * repository updates.
     */
    fun updateJob(
        jobSlug: String?,
        categoryId: Int,
        cityId: String?,
        avatarId: String?,
        coverId: String?,
        title: String?,
        ceo: String?,
        workTime: String?,
        address: String?,
        latitude: String?,
        longitude: String?,
        discount: String?,
        instagramUrl: String?,
        websiteUrl: String?,
        description: String?,
        phoneNumbers: List<JsonObject?>?,
        enabled: Boolean
    ) = viewModelScope.launch {
        try {
            repository.updateJob(
                jobSlug,
                categoryId,
                cityId,
                avatarId,
                coverId,
                title,
                ceo,
                workTime,
                address,
                latitude,
                longitude,
                discount,
                instagramUrl,
                websiteUrl,
                description,
                phoneNumbers,
                enabled,
            ).collect {
                // Writes to the same jobResult as registerJob, so one observer can handle both the
                // create and edit outcomes.
                jobResult.value = it
            }
        } catch (e: Exception) {
            val error = G.appContext.getString(R.string.http_error_title)
            jobResult.value = Resource.error(error, null)
        }
    }

}
