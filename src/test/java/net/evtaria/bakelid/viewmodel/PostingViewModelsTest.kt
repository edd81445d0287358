package net.evtaria.bakelid.viewmodel

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.api.ApiService
import app.business.AccountRepository
import app.business.ArticleFlowSource
import app.business.BusinessListRepository
import app.business.BusinessRepository
import app.business.FilterRepository
import app.business.ListRepository
import app.business.LookupRepository
import app.core.Resource
import app.core.ResourceStatus
import app.core.SessionManager
import app.remote.PaymentRepository
import app.ui.listing.PaymentConfirmationsPagingSource
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import net.evtaria.bakelid.di.AppModule
import net.evtaria.bakelid.model.DataPaymentConfirmations
import net.evtaria.bakelid.viewmodel.dialog.PaymentRegistrationViewModel
import net.evtaria.bakelid.viewmodel.fragment.AccountViewModel
import net.evtaria.bakelid.viewmodel.fragment.JobRegistrationViewModel
import net.evtaria.bakelid.viewmodel.fragment.MyJobsViewModel
import net.evtaria.bakelid.viewmodel.fragment.NotificationViewModel
import net.evtaria.bakelid.viewmodel.fragment.NotificationsViewModel
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.api.ApiStandIn
import stubs.host.Host

/**
 * The view-models of posting, payments, notifications and profile, each against the API
 * stand-in, signed in as the first user of its data file.
 */
@RunWith(AndroidJUnit4::class)
class PostingViewModelsTest {
    private lateinit var api: ApiStandIn
    private lateinit var service: ApiService

    @Before
    fun setUp() {
        api = Host.start()
        val session = SessionManager(ApplicationProvider.getApplicationContext())
        service = AppModule.getApiService(
            AppModule.getRetrofitInstance(
                AppModule.provideOkHttpClient(
                    AppModule.provideLoggingInterceptor(),
                    AppModule.provideHeaderInterceptor(session)
                )
            )
        )
        val login = runBlocking {
            service.loginWithPassword(
                """{"phone":"09120000001","password":"secret1"}"""
                    .toRequestBody("application/json".toMediaType())
            )
        }.body()!!
        session.saveToken("${login.tokenType} ${login.token}")
    }

    @After
    fun tearDown() {
        api.stop()
    }

    /**
     * Runs the main looper until the view-model has posted its final state. As the screens do, the
     * caller clears the value before each request, so an earlier result is not taken for this one.
     */
    private fun <T> await(data: LiveData<out Resource<T>>): Resource<T> {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            val value = data.value
            if (value != null && value.status != ResourceStatus.LOADING) return value
            Thread.sleep(10)
        }
        throw AssertionError("no result")
    }

    private fun phone(number: String, type: String) =
        JsonObject().apply { addProperty("number", number); addProperty("type", type) }

    private fun myJobId(title: String): Pair<Int, String> {
        val vm = MyJobsViewModel(BusinessListRepository(service))
        vm.searchJobs("", null, null, 1, false, null, 1)
        val job = await(vm.jobs).data!!.data.single { it.title == title }
        return job.id!! to job.slug!!
    }

    @Test
    fun jobIsCreatedThenEdited() {
        val vm = JobRegistrationViewModel(BusinessRepository(service))
        vm.registerJob(
            "2", "1", "", "", "Bakery", "Reza", "8-20", "Main street 5",
            "35.7", "51.4", "10", "", "", "Fresh bread",
            listOf(phone("02133334444", "phone")), true
        )
        assertEquals(ResourceStatus.SUCCESS, await(vm.jobResult).status)

        val (_, slug) = myJobId("Bakery")
        vm.loadCategory(slug)
        val created = await(vm.categoryResult).data!!.data!!
        assertEquals("Reza", created.ceo)
        assertEquals(2, created.category?.id)
        assertEquals("35.7" to "51.4", created.latitude to created.longitude)
        assertEquals("02133334444", created.phoneNumbers!!.single().number)

        vm.jobResult.value = null
        vm.updateJob(
            slug, 3, "2", "", "", "Bakery Two", "Reza", "8-22", "Main street 5",
            "35.8", "51.5", "0", "", "", "Fresh bread",
            listOf(phone("09121112222", "mobile")), false
        )
        assertEquals(ResourceStatus.SUCCESS, await(vm.jobResult).status)
        vm.categoryResult.value = null
        vm.loadCategory(slug)
        val edited = await(vm.categoryResult).data!!.data!!
        assertEquals("Bakery Two", edited.title)
        assertEquals(3, edited.category?.id)
        assertEquals(2, edited.city?.id)
        assertEquals("35.8" to "51.5", edited.latitude to edited.longitude)
        assertEquals("mobile", edited.phoneNumbers!!.single().type)
        assertEquals(false, edited.isPublished?.bool)
    }

    private fun payments(): List<DataPaymentConfirmations> = runBlocking {
        val page = PaymentConfirmationsPagingSource(FilterRepository(service), true)
            .load(PagingSource.LoadParams.Refresh(null, 12, false))
        (page as PagingSource.LoadResult.Page).data
    }

    @Test
    fun paymentIsCreatedThenEdited() {
        val jobId = 1
        val vm = PaymentRegistrationViewModel(PaymentRepository(service))
        vm.submitPayment("ladder", jobId.toString(), "6037991234567890", 1500000, "TR-1", "2025-1-31")
        assertEquals(ResourceStatus.SUCCESS, await(vm.resultLiveData).status)
        val created = payments().single()
        assertEquals("ladder", created.subject)
        assertEquals(1500000L, created.amount)
        assertEquals(jobId, created.job?.id)

        vm.resultLiveData.value = null
        vm.submitScheduledPayment(created.id!!, "subscription", jobId.toString(), "6037991234567890", 2000, "TR-2", "2025-2-1")
        assertEquals(ResourceStatus.SUCCESS, await(vm.resultLiveData).status)
        val edited = payments().single()
        assertEquals(created.id, edited.id)
        assertEquals("subscription" to 2000L, edited.subject to edited.amount)
        assertEquals("TR-2", edited.traceNumber)
    }

    @Test
    fun notificationsListAndOne() {
        val list = NotificationsViewModel(ListRepository(service))
        list.loadNotifications()
        val items = await(list.notifications).data!!.data
        assertEquals(3, items.size)

        val one = NotificationViewModel(LookupRepository(service))
        one.loadNotifications(items[1].id)
        val shown = await(one.notifications).data!!.data!!
        assertEquals(items[1].title, shown.title)
        assertEquals(items[1].body, shown.body)
    }

    @Test
    fun profileIsUpdated() {
        val vm = ProfileViewModel(AccountRepository(service))
        vm.updateName(2, 0, "Mina", "Karimi")
        val saved = await(vm.getName())
        assertEquals(ResourceStatus.SUCCESS, saved.status)
        assertEquals("Mina", saved.data?.data?.firstName)

        val account = AccountViewModel(ArticleFlowSource(service))
        account.loadUserInfo()
        val me = await(account.userInfoData).data!!
        assertEquals("Mina Karimi", me.fullName)
        assertEquals(2, me.city?.id)
    }
}
