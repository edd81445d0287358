package app.api

import androidx.test.core.app.ApplicationProvider
import app.business.AccountRepository
import app.business.ApiRepository
import app.business.ArticleFlowSource
import app.business.BusinessListRepository
import app.business.BusinessRepository
import app.business.FilterRepository
import app.business.FilteredFlowSource
import app.business.IdFlowSource
import app.business.JobsSearchRepository
import app.business.LatestRepository
import app.business.ListRepository
import app.business.LookupRepository
import app.business.SearchFlowSource
import androidx.paging.PagingSource
import app.core.Resource
import app.ui.listing.JobsPagingSource
import app.core.ResourceStatus
import app.core.SessionManager
import app.remote.ItemRepository
import app.remote.LoginRepository
import app.remote.OtpRepository
import app.remote.PasswordLoginRepository
import app.remote.PasswordRepository
import app.remote.PaymentRepository
import app.remote.ProfileRepository
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import net.evtaria.bakelid.di.AppModule
import net.evtaria.bakelid.model.Banners
import net.evtaria.bakelid.model.Bookmark
import net.evtaria.bakelid.model.Categories
import net.evtaria.bakelid.model.Cities
import net.evtaria.bakelid.model.Gallery
import net.evtaria.bakelid.model.GetOtp
import net.evtaria.bakelid.model.JobDetail
import net.evtaria.bakelid.model.Jobs
import net.evtaria.bakelid.model.LoginOtp
import net.evtaria.bakelid.model.Message
import net.evtaria.bakelid.model.MyJobs
import net.evtaria.bakelid.model.Notification
import net.evtaria.bakelid.model.Notifications
import net.evtaria.bakelid.model.PaymentConfirmations
import net.evtaria.bakelid.model.PhoneStatus
import net.evtaria.bakelid.model.Profile
import net.evtaria.bakelid.model.Provinces
import net.evtaria.bakelid.model.PublicationStatus
import net.evtaria.bakelid.model.Rate
import net.evtaria.bakelid.model.Settings
import net.evtaria.bakelid.model.User
import net.evtaria.bakelid.model.Version
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import routing.RoutingRepository
import stubs.api.ApiStandIn
import stubs.host.Host
import java.io.File
import java.net.URL

/**
 * The app's repositories (app/remote, app/business, routing) driven through AppModule's Retrofit
 * against the API stand-in: the success path and one error path per family.
 */
@RunWith(RobolectricTestRunner::class)
class ApiRepositoriesTest {
    private lateinit var api: ApiStandIn
    private lateinit var session: SessionManager
    private lateinit var service: ApiService

    @Before
    fun setUp() {
        api = Host.start()
        session = SessionManager(ApplicationProvider.getApplicationContext())
        session.saveToken("")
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

    /** The final emission of a repository's flow (the first one is always loading). */
    private fun <T> last(block: suspend () -> Flow<Resource<T>>): Resource<T> = runBlocking {
        val all = block().toList()
        assertEquals(ResourceStatus.LOADING, all.first().status)
        all.last()
    }

    private fun <T> success(block: suspend () -> Flow<Resource<T>>): T {
        val r = last(block)
        assertEquals(r.message, ResourceStatus.SUCCESS, r.status)
        return r.data!!
    }

    private fun <T> error(block: suspend () -> Flow<Resource<T>>): String? {
        val r = last(block)
        assertEquals(ResourceStatus.ERROR, r.status)
        return r.message
    }

    /** Signs in as the data file's user, who owns its jobs, and keeps the token as the app does. */
    private fun signIn() {
        val t = success { PasswordLoginRepository(service).login(OWNER, OWNER_PASSWORD) } as LoginOtp
        session.saveToken("${t.tokenType} ${t.token}")
    }

    @Test
    fun signUpWithCodeThenSignInWithCodeAndPassword() {
        val phone = "09351234567"
        val otp = OtpRepository(service)
        assertTrue((success { otp.resendOtp(phone) } as PhoneStatus).shouldRegister)
        val issued = success { otp.requestOtp(phone) } as GetOtp
        val code = api.otpFor(phone)
        assertEquals(issued.otpLength!!.toInt(), code.length)
        assertTrue((success { LoginRepository(service).login(phone, code) } as PhoneStatus).shouldRegister)
        val registered = success { AccountRepository(service).register(3, "Ali", "Rezaei", phone, "pass123", "pass123") }
        session.saveToken("${registered.tokenType} ${registered.token}")
        val me = success { ArticleFlowSource(service).fetchLatest() } as User
        assertEquals(phone, me.phone)
        assertEquals("کرج", me.city?.name)

        assertFalse((success { otp.resendOtp(phone) } as PhoneStatus).shouldRegister)
        success { LoginRepository(service).requestLoginCode(phone) }
        assertNotNull((success { LoginRepository(service).verifyCode(phone, api.otpFor(phone)) } as LoginOtp).token)
        success { PasswordRepository(service).requestResetCode(phone) }
        assertNotNull((success { PasswordRepository(service).resetPassword(phone, api.otpFor(phone), "newpass1") } as Message).message)
        assertNotNull((success { PasswordLoginRepository(service).login(phone, "newpass1") } as LoginOtp).token)
    }

    @Test
    fun signInRefusesWrongCodeAndWrongPassword() {
        success { PasswordLoginRepository(service).sendCode(OWNER) }
        val wrong = if (api.otpFor(OWNER) == "00000") "11111" else "00000"
        assertEquals("The code is wrong.", error { LoginRepository(service).verifyCode(OWNER, wrong) })
        assertEquals(
            "The phone number or the password is wrong.",
            error { PasswordLoginRepository(service).login(OWNER, "not-it") }
        )
    }

    @Test
    fun accountUploadsAvatarAndUpdatesProfile() {
        signIn()
        val file = File.createTempFile("avatar", ".png").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        val gallery = (success { AccountRepository(service).uploadPhoto("user", file) } as Gallery).data!!
        assertTrue(URL(gallery.file).readBytes().contentEquals(byteArrayOf(1, 2, 3, 4)))
        val saved = success { AccountRepository(service).updateProfile(4, gallery.id!!, "Sara", "Karimi") } as Profile
        assertNotNull(saved.message)
        val me = success { ArticleFlowSource(service).fetchLatest() } as User
        assertEquals("Sara Karimi", me.fullName)
        assertEquals("اصفهان", me.province?.name)
        assertEquals(gallery.file, me.avatar?.url)

        assertEquals(
            "The selected city_id is invalid.",
            error { AccountRepository(service).updateProfile(999, 0, "Sara", "Karimi") }
        )
    }

    @Test
    fun jobsAreCreatedFoundBookmarkedRatedAndUnpublished() {
        signIn()
        val phones = listOf(JsonObject().apply { addProperty("number", "09120000001"); addProperty("type", "mobile") })
        success {
            BusinessRepository(service).createBusiness(
                "2", "1", null, null, "Night Bakery", "Sara", "6-22", "Tehran", "35.70", "51.40",
                "20", null, null, "Fresh bread", phones, true
            )
        }
        val found = runBlocking { JobsSearchRepository(service).searchJobs("bakery", "1", null, null, null, true, 10, 1) }
        val slug = (found.body() as Jobs).data.single().slug!!
        val detail = (success { BusinessRepository(service).fetchBusiness(slug) } as JobDetail).data!!
        assertEquals("Night Bakery", detail.title)
        assertEquals(20, detail.discount?.raw)
        assertEquals("09120000001", detail.phoneNumbers?.single()?.number)

        assertTrue((success { ApiRepository(service).fetchSummary(slug) } as Bookmark).bookmarked!!)
        val bookmarked = success { FilteredFlowSource(service).fetchFiltered(true, 10, 1) } as Jobs
        assertEquals(listOf(slug), bookmarked.data.map { it.slug })
        val rating = (success { ApiRepository(service).submitScore(slug, "4") } as Rate).rating!!
        assertEquals(4, rating.score)
        assertEquals(1, rating.participantsCount)

        assertNotNull((success { BusinessListRepository(service).getBusiness(slug) } as PublicationStatus).message)
        val mine = success { BusinessListRepository(service).listBusinesses(null, null, null, null, true, 50, 1) } as MyJobs
        assertEquals(false, mine.data.single { it.slug == slug }.isPublished?.bool)
        val publicList = runBlocking { JobsSearchRepository(service).searchJobs("bakery", null, null, null, null, true, 10, 1) }
        assertTrue((publicList.body() as Jobs).data.isEmpty())

        assertEquals("No job has the slug no-such-job.", error { ApiRepository(service).fetchDetails("no-such-job") })
    }

    @Test
    fun listsLoadPlacesCategoriesBannersAndNotifications() {
        val provinces = success { LatestRepository(service).loadLatest() } as Provinces
        val tehran = provinces.data.first()
        val cities = success { IdFlowSource(service).fetchById(tehran.id) } as Cities
        assertTrue(cities.data.any { it.name == "تهران" })
        val top = success { ProfileRepository(service)() } as Categories
        val parent = top.data.first { it.hasChild == true }
        val subs = success { ItemRepository(service)(parent.id!!) } as Categories
        assertTrue(subs.data.isNotEmpty() && subs.data.none { it.hasChild == true })
        val banners = success { SearchFlowSource(service).fetchByQuery("1") } as Banners
        assertTrue(banners.data.isNotEmpty())
        val special = success { SearchFlowSource(service).fetchSearch("1") } as Jobs
        assertTrue(special.data.isNotEmpty())
        val notifications = success { ListRepository(service).fetchAll() } as Notifications
        val first = notifications.data.first()
        assertEquals(first.title, (success { LookupRepository(service).lookup(first.id) } as Notification).data?.title)

        assertEquals("No notification has the id 999.", error { LookupRepository(service).lookup(999) })
    }

    @Test
    fun paymentConfirmationsAreSubmittedUpdatedAndListed() {
        signIn()
        val payments = PaymentRepository(service)
        success { payments.submitPayment("ladder", "1", "6037-0000", 150000L, "TR-1", "2025-02-01") }
        val listed = runBlocking { FilterRepository(service).fetchFiltered(true, 10, 1) }.body() as PaymentConfirmations
        val id = listed.data.single().id!!
        success { payments.updatePayment(id, "special_jobs", "1", "6037-0000", 200000L, "TR-2", "2025-02-02") }
        val after = runBlocking { FilterRepository(service).fetchFiltered(true, 10, 1) }.body() as PaymentConfirmations
        assertEquals(200000L, after.data.single().amount)
        assertEquals("pending", after.data.single().status)

        assertEquals(
            "The selected job_id is invalid.",
            error { payments.submitPayment("ladder", "999", "6037-0000", 1000L, "TR-3", "2025-02-03") }
        )
    }

    @Test
    fun routingLoadsUserSettingsAndVersionAndEndedTokenSignsOut() {
        signIn()
        val routing = RoutingRepository(service)
        assertEquals(OWNER, (success { routing.fetchFirst() } as User).phone)
        assertNotNull((success { routing.fetchSecond() } as Settings).data?.defaultCity?.id)
        assertTrue((success { routing.fetchThird(3) } as Version).newVersion!!)

        success { ArticleFlowSource(service).fetchAll() }
        assertEquals(ResourceStatus.ERROR, last { routing.fetchFirst() }.status)
        assertEquals("", session.getToken())
    }

    @Test
    fun jobsPagingSourceStepsOnePageBackAndStopsAtAnEmptyPage() = runBlocking {
        val source = JobsPagingSource(app.business.BusinessSearchRepository(service), null, null, true)
        val first = source.load(PagingSource.LoadParams.Refresh(null, 12, false)) as PagingSource.LoadResult.Page
        assertEquals(null, first.prevKey)
        assertEquals(2, first.nextKey)
        val second = source.load(PagingSource.LoadParams.Append(2, 12, false)) as PagingSource.LoadResult.Page
        assertEquals(1, second.prevKey)
        assertEquals(null, second.nextKey)
    }

    private companion object {
        const val OWNER = "09120000001"
        const val OWNER_PASSWORD = "secret1"
    }
}
