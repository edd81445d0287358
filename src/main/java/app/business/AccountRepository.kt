/*
 * Sends three account requests (registration, profile update and photo upload), each as a cold
 * Flow that first emits loading and then emits either the response body as success or an error
 * built from the response. Registration and profile update put string-keyed fields into a map that
 * JsonBodyFactory turns into the request body, while the upload builds multipart parts instead.
 * Nothing is sent until the returned flow is collected, and each new collection sends the request
 * again. The only shared state is the injected apiService.
 */
package app.business

import app.api.ApiService
import app.api.JsonBodyFactory
import app.core.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import net.evtaria.bakelid.di.AppModule
import net.evtaria.bakelid.model.Gallery
import net.evtaria.bakelid.model.LoginOtp
import net.evtaria.bakelid.model.Profile
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

/**
 * Repository for account management operations
 */
class AccountRepository(private val apiService: ApiService) {

    /**
     * Register a new account
     */
    suspend fun register(
        cityId: Int,
        firstName: String,
        lastName: String,
        phoneNumber: String,
        password: String,
        passwordConfirmation: String
    ): Flow<Resource<LoginOtp>> {
        // The flow builder is cold, and flowOn(Dispatchers.IO) moves this block, including the
        // network call, onto the IO dispatcher while collectors still receive values in their own
        // context.
        return flow {
            emit(Resource.loading(null))
            // Values are typed Any so the Int city id and the string fields can share one map; the
            // keys are the field names placed in the JSON body.
            val json = HashMap<String, Any>()
            json["city_id"] = cityId
            json["first_name"] = firstName
            json["last_name"] = lastName
            json["password"] = password
            json["password_confirmation"] = passwordConfirmation
            json["phone"] = phoneNumber
            val response = apiService.register(
                JsonBodyFactory.toRequestBody(
                    json
                )
            )
            // Success needs both a 2xx status and a non-null body; anything else falls through to
            // the error path.
            if (response.isSuccessful && response.body() != null) {
                emit(Resource.success(response.body()))
            } else {
                // Without an error body, as on a success with an empty body, a general error ends
                // the loading.
                response.errorBody()?.let {
                    // If observeResponse returns null, the inner lets yield null, so the elvis
                    // below still emits the general error and the collector never stays stuck on
                    // loading.
                    AppModule.observeResponse(it, response.code())?.let { data ->
                        Resource.error(data, null)?.let { it1 -> emit(it1) }
                    }
                } ?: emit(Resource.error("Unspecified error...", null))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Update account profile information
     */
    suspend fun updateProfile(
        cityId: Int,
        avatarId: Int,
        firstName: String,
        lastName: String
    ): Flow<Resource<Profile>> {
        return flow {
            emit(Resource.loading(null))
            val json = HashMap<String, Any>()
            json["city_id"] = cityId
            // An avatarId of 0 leaves the avatar_id key out of the body entirely; any other value,
            // for example 7, is sent as avatar_id 7.
            if (avatarId != 0) {
                json["avatar_id"] = avatarId
            }
            json["first_name"] = firstName
            json["last_name"] = lastName
            val response = apiService.updateProfile(
                JsonBodyFactory.toRequestBody(
                    json
                )
            )
            // Same outcome rules as registration: success on a 2xx status with a body, otherwise
            // the observed error message or the general error.
            if (response.isSuccessful && response.body() != null) {
                emit(Resource.success(response.body()))
            } else {
                response.errorBody()?.let {
                    AppModule.observeResponse(it, response.code())?.let { data ->
                        Resource.error(data, null)?.let { it1 -> emit(it1) }
                    }
                } ?: emit(Resource.error("Unspecified error...", null))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Upload an image file together with a title as multipart form data
     */
    suspend fun uploadPhoto(title: String, file: File): Flow<Resource<Gallery>> {
        return flow {
            emit(Resource.loading(null))
            // The title travels as its own plain-text part beside the file part.
            val descriptionRequestBody =
                title
                    .toRequestBody("text/plain".toMediaType())

            // The request body reads the image from the file when the request is written, so the
            // file must still exist at that time.
            val requestFile =
                file
                    .asRequestBody(
                        "image/*".toMediaTypeOrNull()
                    )

            // The form field is named file, and file.name becomes the filename that the server
            // sees.
            val part = MultipartBody.Part.createFormData(
                "file",
                file.name,
                requestFile
            )

            // The text part and the file part are passed in the order the uploadGallery parameters
            // expect.
            val response = apiService.uploadGallery(
                descriptionRequestBody, part
            )
            if (response.isSuccessful && response.body() != null) {
                emit(Resource.success(response.body()))
            } else {
                response.errorBody()?.let {
                    AppModule.observeResponse(it, response.code())?.let { data ->
                        Resource.error(data, null)?.let { it1 -> emit(it1) }
                    }
                } ?: emit(Resource.error("Unspecified error...", null))
            }
        }.flowOn(Dispatchers.IO)
    }
}
