/*
 * Wraps three job API calls as cold flows run on the IO dispatcher, each emitting loading first,
 * then either success with the response body or an error built by AppModule.observeResponse from
 * the error body and status code. Collecting a flow again repeats its request.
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

class JobDetailRepository(
	private val apiService: ApiService,
){
	suspend fun fetchJobDetail(jobSlug: String?): Flow<Resource<Any?>> =
		flow {
			emit(Resource.loading(null))
			val res = apiService.getJobDetail(jobSlug)
			// A successful response with a null body also takes the error branch.
			res.body()?.takeIf { res.isSuccessful }?.let {
				emit(Resource.success(it))
			} ?: run {
				// If the error body or the observed error is null, return@run ends the flow with
				// loading as its last emission.
				val error = AppModule.observeResponse(
					res.errorBody() ?: return@run,
					res.code(),
				)
				emit(
					Resource.error(error ?: return@run, null),
				)
			}
		}
			.flowOn(Dispatchers.IO)

	suspend fun bookmarkJob(jobSlug: String?): Flow<Resource<Any?>> =
		flow {
			emit(Resource.loading(null))
			val res = apiService.bookmarkJob(jobSlug)
			res.body()?.takeIf { res.isSuccessful }?.let {
				emit(Resource.success(it))
			} ?: run {
				val error = AppModule.observeResponse(
					res.errorBody() ?: return@run,
					res.code(),
				)
				emit(
					Resource.error(error ?: return@run, null),
				)
			}
		}
			.flowOn(Dispatchers.IO)

	suspend fun rateJob(jobSlug: String?, score: String): Flow<Resource<Any?>> =
		flow {
			emit(Resource.loading(null))
			// The score goes to JsonBodyFactory as a single-key map, passed unchanged.
			val map = hashMapOf(
				"score" to score,
			)
			val res = apiService.rateJob(jobSlug, JsonBodyFactory.toRequestBody(map))
			res.body()?.takeIf { res.isSuccessful }?.let {
				emit(Resource.success(it))
			} ?: run {
				val error = AppModule.observeResponse(
					res.errorBody() ?: return@run,
					res.code(),
				)
				emit(
					Resource.error(error ?: return@run, null),
				)
			}
		}
			.flowOn(Dispatchers.IO)

}
