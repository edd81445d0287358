package net.evtaria.bakelid.viewmodel

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.test.core.app.ApplicationProvider
import app.api.ApiService
import app.business.ApiRepository
import app.business.IdFlowSource
import app.business.JobsSearchRepository
import app.business.LatestRepository
import app.core.Resource
import app.core.ResourceStatus
import app.core.SessionManager
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import net.evtaria.bakelid.G
import net.evtaria.bakelid.di.AppModule
import net.evtaria.bakelid.model.Banners
import net.evtaria.bakelid.model.Bookmark
import net.evtaria.bakelid.model.DataJobs
import net.evtaria.bakelid.model.JobDetail
import net.evtaria.bakelid.model.Provinces
import net.evtaria.bakelid.viewmodel.fragment.JobDetailViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.api.ApiStandIn
import stubs.host.Host

/**
 * The browsing view-models against the API stand-in, through the repositories their constructors
 * name, with the arguments in the order the screens give them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BrowseViewModelsTest {
    private lateinit var api: ApiStandIn
    private lateinit var session: SessionManager
    private lateinit var service: ApiService

    @Before
    fun setUp() {
        api = Host.start()
        val context: Context = ApplicationProvider.getApplicationContext()
        G.appContext = context
        session = SessionManager(context)
        service = AppModule.getApiService(
            AppModule.getRetrofitInstance(
                AppModule.provideOkHttpClient(
                    AppModule.provideLoggingInterceptor(),
                    AppModule.provideHeaderInterceptor(session)
                )
            )
        )
    }

    @After
    fun tearDown() {
        api.stop()
    }

    @Test
    fun searchFiltersReachTheJobsAndTheBanners() {
        val viewModel = SearchViewModel(JobsSearchRepository(service))
        // SearchFragment.loadJobs passes: query, cities, category slug, user, sort, paginate.
        assertEquals(
            listOf("kafe-baran-1", "restoran-sadaf-2"),
            slugs(viewModel.searchFlow(null, "1,3,4", "food", null, "discount", true))
        )
        assertEquals(listOf("tamirat-naghsh-3"), slugs(viewModel.searchFlow(null, "4", null, null, null, true)))
        assertEquals(listOf("restoran-sadaf-2"), slugs(viewModel.searchFlow("صدف", "1,3,4", null, null, null, true)))

        // SearchFragment.loadBanners passes: cities, category slug.
        viewModel.search("1", "food")
        val banners = settled(viewModel.results)
        assertEquals(ResourceStatus.SUCCESS, banners.status)
        assertEquals(listOf(1, 3), (banners.data as Banners).data.map { it.id })
    }

    @Test
    fun provinceThenItsCities() {
        val provincesViewModel = ProvincesViewModel(LatestRepository(service))
        provincesViewModel.loadProvinces()
        val provinces = settled(provincesViewModel.getProvinces())
        assertEquals(ResourceStatus.SUCCESS, provinces.status)
        assertEquals(listOf(1, 2, 3), (provinces.data as Provinces).data.map { it.id })

        val citiesViewModel = CitiesViewModel(IdFlowSource(service))
        citiesViewModel.loadCities(3)
        val cities = settled(citiesViewModel.getCities())
        assertEquals(ResourceStatus.SUCCESS, cities.status)
        assertEquals(listOf(4, 5), cities.data!!.data.map { it.id })

        citiesViewModel.getCities().value = null
        citiesViewModel.loadCities(99)
        assertEquals(ResourceStatus.ERROR, settled(citiesViewModel.getCities()).status)
    }

    @Test
    fun bookmarkToggles() {
        session.saveToken(call("POST", "auth/login-password", """{"phone":"09120000001","password":"secret1"}""", null)
            .get("token").asString)
        val viewModel = JobDetailViewModel(ApiRepository(service))

        viewModel.loadStatus("kafe-baran-1")
        assertEquals(true, (settled(viewModel.status).data as Bookmark).bookmarked)

        viewModel.loadDetail("kafe-baran-1")
        assertEquals(true, (settled(viewModel.detail).data as JobDetail).data?.bookmarked)

        viewModel.status.value = null
        viewModel.loadStatus("kafe-baran-1")
        assertEquals(false, (settled(viewModel.status).data as Bookmark).bookmarked)
    }

    @Test
    fun searchPagesToTheLastPage() {
        val token = call("POST", "auth/login-password", """{"phone":"09120000001","password":"secret1"}""", null)
            .get("token").asString
        // Thirteen jobs in one city: a full page of twelve (the page size the paging source asks
        // for), a page of one, then an empty page that ends the list.
        val made = (1..13).map {
            call("POST", "app/jobs", """{"title":"Job $it","category_id":6,"city_id":5}""", token)
                .getAsJsonObject("data").get("slug").asString
        }
        val viewModel = SearchViewModel(JobsSearchRepository(service))
        assertEquals(made.reversed(), slugs(viewModel.searchFlow(null, "5", null, null, null, true)))
    }

    /** Collects the paged list as the job list does, scrolling to its end until the last page is in. */
    private fun slugs(flow: Flow<PagingData<DataJobs>>): List<String?> {
        val differ = AsyncPagingDataDiffer(
            object : DiffUtil.ItemCallback<DataJobs>() {
                override fun areItemsTheSame(oldItem: DataJobs, newItem: DataJobs) = oldItem.id == newItem.id
                override fun areContentsTheSame(oldItem: DataJobs, newItem: DataJobs) = oldItem == newItem
            },
            object : ListUpdateCallback {
                override fun onInserted(position: Int, count: Int) {}
                override fun onRemoved(position: Int, count: Int) {}
                override fun onMoved(fromPosition: Int, toPosition: Int) {}
                override fun onChanged(position: Int, count: Int, payload: Any?) {}
            },
            Dispatchers.Main,
            Dispatchers.Main
        )
        var states: CombinedLoadStates? = null
        differ.addLoadStateListener { states = it }
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch { flow.collectLatest { differ.submitData(it) } }
        try {
            await({ states }) { s ->
                if (s.refresh is LoadState.Error || s.append is LoadState.Error) throw AssertionError("paging failed: $s")
                val idle = s.refresh is LoadState.NotLoading && s.append is LoadState.NotLoading
                if (idle && !s.append.endOfPaginationReached && differ.itemCount > 0) differ.getItem(differ.itemCount - 1)
                idle && s.append.endOfPaginationReached
            }
            return differ.snapshot().items.map { it.slug }
        } finally {
            scope.cancel()
        }
    }

    /** The first value after loading: runs the main looper while the request goes out on its thread. */
    private fun <R : Resource<*>> settled(live: LiveData<R>): R =
        await({ live.value }) { it.status != ResourceStatus.LOADING }

    private fun <T> await(value: () -> T?, done: (T) -> Boolean): T {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { if (done(it)) return it }
            Thread.sleep(20)
        }
        throw AssertionError("no answer in time")
    }

    /** A request straight to the stand-in, for what a test sets up beforehand. */
    private fun call(method: String, path: String, json: String, token: String?): JsonObject {
        val connection = URL(api.baseUrl() + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept", "application/json")
        if (token != null) connection.setRequestProperty("Authorization", token)
        connection.outputStream.use { it.write(json.toByteArray()) }
        val body = connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
        return JsonParser.parseString(body).asJsonObject
    }
}
