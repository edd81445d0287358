/*
 * Wraps the create, detail, update and gallery-upload calls of ApiService in cold flows that run
 * on the IO dispatcher. Each flow first emits a loading resource and then makes one request. A
 * response that is successful and has a non-null body becomes a success resource. Otherwise the
 * error body and status code go through AppModule.observeResponse, and any non-null result is
 * emitted as an error resource. createJob and updateJob build the same snake_case field map and
 * serialize it with JsonBodyFactory, while uploadImage sends a multipart request.
 */
package app.business

import app.api.ApiService
import app.api.JsonBodyFactory
import app.core.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import com.google.gson.JsonObject
import net.evtaria.bakelid.di.AppModule
import net.evtaria.bakelid.model.Gallery
import net.evtaria.bakelid.model.JobDetail
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import java.io.File

/**
 * Holds no state besides apiService, so the methods are independent and can be called in any
 * order.
 */
class JobRepository(private val apiService: ApiService) {


    /**
     * Nothing runs until the returned flow is collected, and each collection sends a new create
     * request; a collection emits one or two values, loading and then at most one result.
     */
    suspend fun createJob(
        categoryID: String?,
        cityID: String?,
        avatarID: String?,
        coverID: String?,
        title: String?,
        ceo: String?,
        worksTime: String?,
        address: String?,
        latitude: String?,
        longitude: String?,
        discount: String?,
        instagramUrl: String?,
        webUrl: String?,
        description: String?,
        contactPhones: List<JsonObject?>?,
        published: Boolean

    ): Flow<Resource<ResponseBody>> = flow {

        emit(Resource.loading(null))

        // Keys are the server field names; null arguments stay in the map as null values, and
        // JsonBodyFactory decides how they end up in the body.
        val map = hashMapOf<String, Any?>(

            "category_id" to categoryID,
            "city_id" to cityID,
            "avatar_id" to avatarID,
            "cover_id" to coverID,
            "title" to title,
            "ceo" to ceo,
            "work_time" to worksTime,
            "address" to address,
            "latitude" to latitude,
            "longitude" to longitude,
            "discount" to discount,
            "instagram_url" to instagramUrl,
            "website_url" to webUrl,
            "description" to description,
            "phone_numbers" to contactPhones,
            "is_published" to published
        )



        // The call suspends inside the flow builder, so flowOn below moves it to the IO dispatcher
        // instead of the collector's context.
        val response = apiService.createJob(JsonBodyFactory.toRequestBody(map))


        // A successful status with a null body does not count as success; it falls through to the
        // error branch.
        if (response.isSuccessful && response.body() != null) {
            emit(Resource.success(response.body()))
        } else {
            // If there is no error body, or observeResponse or Resource.error returns null,
            // nothing follows the loading emission, so collectors must not wait for a final
            // success or error.
            response.errorBody()?.let { errorBody ->
                AppModule.observeResponse(errorBody, response.code())?.let {
                    Resource.error(it, null)?.let { error -> emit(error) }
                }
            }
        }
    }.flowOn(Dispatchers.IO)


    /**
     * jobSlug is forwarded unchanged, null included, and the result is handled the same way as in
     * createJob.
     */
    suspend fun fetchJob(jobSlug: String?): Flow<Resource<JobDetail>> = flow {

        emit(Resource.loading(null))

        val response = apiService.getJobDetail(jobSlug)


        if (response.isSuccessful && response.body() != null) {
            emit(Resource.success(response.body()))
        } else {
            response.errorBody()?.let { errorBody ->
                AppModule.observeResponse(errorBody, response.code())?.let {
                    Resource.error(it, null)?.let { error -> emit(error) }
                }
            }
        }
    }.flowOn(Dispatchers.IO)


    /**
     * Emits loading and then the outcome of one update request for jobSlug, with the same success
     * and error handling as createJob.
     */
    suspend fun updateJob(
        jobSlug: String?,
        categoryId: Int,
        cityID: String?,
        avatarID: String?,
        coverID: String?,
        title: String?,
        ceo: String?,
        worksTime: String?,
        address: String?,
        latitude: String?,
        longitude: String?,
        discount: String?,
        instagramUrl: String?,
        webUrl: String?,
        description: String?,
        contactPhones: List<JsonObject?>?,
        published: Boolean
    ): Flow<Resource<ResponseBody>> = flow {

        emit(Resource.loading(null))
        // Same fields as createJob, except category_id is sent as an Int here.
        val map = hashMapOf<String, Any?>(

            "category_id" to categoryId,
            "city_id" to cityID,
            "avatar_id" to avatarID,
            "cover_id" to coverID,
            "title" to title,
            "ceo" to ceo,
            "work_time" to worksTime,
            "address" to address,
            "latitude" to latitude,
            "longitude" to longitude,
            "discount" to discount,
            "instagram_url" to instagramUrl,
            "website_url" to webUrl,
            "description" to description,
            "phone_numbers" to contactPhones,
            "is_published" to published
        )

        // The slug goes into the call separately from the JSON body, which holds only the job
        // fields.
        val response = apiService.updateJob(jobSlug, JsonBodyFactory.toRequestBody(map))


        if (response.isSuccessful && response.body() != null) {
            emit(Resource.success(response.body()))
        } else {
            response.errorBody()?.let { errorBody ->
                AppModule.observeResponse(errorBody, response.code())?.let {
                    Resource.error(it, null)?.let { error -> emit(error) }
                }
            }
        }
    }.flowOn(Dispatchers.IO)


    /**
     * Sends one file and the gallery section as separate multipart parts.
     */
    suspend fun uploadImage(
        section: String,
        file: File
    ): Flow<Resource<Gallery>> = flow {
        emit(Resource.loading(null))

        // A plain-text part, so the section is sent as a form field rather than JSON.
        val sectionPart = section.toRequestBody("text/plain".toMediaType())

        // The file becomes a part named "file" that keeps its own file name. Its contents are read
        // when the request body is written, so the file must still exist and be readable when the
        // call runs.
        val filePart = file.asRequestBody("image/*".toMediaTypeOrNull())
            .let { body ->
                MultipartBody.Part.createFormData("file", file.name, body)
            }

        // The section field and the file are sent together in one multipart request.
        val response = apiService.uploadGallery(sectionPart, filePart)

        if (response.isSuccessful && response.body() != null) {
            emit(Resource.success(response.body()))
        } else {
            // A missing error body or a null mapped error leaves the collector with only the
            // loading value.
            response.errorBody()?.let { errorBody ->
                AppModule.observeResponse(errorBody, response.code())?.let {
                    Resource.error(it, null)?.let { error -> emit(error) }
                }
            }
        }
    }.flowOn(Dispatchers.IO)
}
