/*
 * Declares the app's HTTP API for Retrofit. Each method maps one endpoint, relative to the base
 * URL of the Retrofit instance that implements it, to a typed reply. Request bodies arrive as
 * ready-built RequestBody values, such as the JSON ones JsonBodyFactory.toRequestBody makes, and
 * replies are parsed into the model classes by that instance's converter. Each method ends with a
 * kotlin Continuation and returns Object, the shape Retrofit runs as a suspending call, so callers
 * invoke it from a coroutine.
 */
package app.api;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import net.evtaria.bakelid.model.Banners;
import net.evtaria.bakelid.model.Bookmark;
import net.evtaria.bakelid.model.Categories;
import net.evtaria.bakelid.model.Cities;
import net.evtaria.bakelid.model.Gallery;
import net.evtaria.bakelid.model.GetOtp;
import net.evtaria.bakelid.model.JobDetail;
import net.evtaria.bakelid.model.Jobs;
import net.evtaria.bakelid.model.LoginOtp;
import net.evtaria.bakelid.model.Message;
import net.evtaria.bakelid.model.MyJobs;
import net.evtaria.bakelid.model.Notification;
import net.evtaria.bakelid.model.Notifications;
import net.evtaria.bakelid.model.PaymentConfirmations;
import net.evtaria.bakelid.model.PhoneStatus;
import net.evtaria.bakelid.model.Profile;
import net.evtaria.bakelid.model.Provinces;
import net.evtaria.bakelid.model.PublicationStatus;
import net.evtaria.bakelid.model.Rate;
import net.evtaria.bakelid.model.Settings;
import net.evtaria.bakelid.model.User;
import net.evtaria.bakelid.model.Version;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;

/**
 * Every reply is wrapped in Response, so an HTTP error status does not throw: callers check
 * isSuccessful() before body(), which is null on failure, while network errors still surface as
 * exceptions.
 */
public abstract interface ApiService
{
  /**
   * register and both login calls share the LoginOtp reply model, so a change to its fields
   * affects all three.
   */
  @POST(value="auth/register")
  @NotNull
  public abstract Object register(@Body @NotNull RequestBody body, @NotNull Continuation<? super Response<LoginOtp>> continuation);
  
  @POST(value="auth/login-password")
  @NotNull
  public abstract Object loginWithPassword(@Body @NotNull RequestBody body, @NotNull Continuation<? super Response<LoginOtp>> continuation);
  
  @POST(value="auth/login-otp")
  @NotNull
  public abstract Object loginWithOtp(@Body @NotNull RequestBody body, @NotNull Continuation<? super Response<LoginOtp>> continuation);
  
  @POST(value="auth/pass-reset")
  @NotNull
  public abstract Object resetPassword(@Body @NotNull RequestBody body, @NotNull Continuation<? super Response<Message>> continuation);
  
  @POST(value="auth/phone-status")
  @NotNull
  public abstract Object getPhoneStatus(@Body @NotNull RequestBody body, @NotNull Continuation<? super Response<PhoneStatus>> continuation);
  
  @POST(value="auth/phone-verify")
  @NotNull
  public abstract Object verifyPhone(@Body @NotNull RequestBody body, @NotNull Continuation<? super Response<PhoneStatus>> continuation);
  
  @POST(value="auth/get-otp")
  @NotNull
  public abstract Object requestOtp(@Body @NotNull RequestBody body, @NotNull Continuation<? super Response<GetOtp>> continuation);
  
  /**
   * No id appears in this URL, so the path does not name the user being updated.
   */
  @PUT(value="app/user")
  @NotNull
  public abstract Object updateProfile(@Body @NotNull RequestBody body, @NotNull Continuation<? super Response<Profile>> continuation);
  
  /**
   * Only method with Multipart; section is named in its Part annotation, while the file's Part carries
   * no name.
   */
  @Multipart
  @POST(value="gallery")
  @NotNull
  public abstract Object uploadGallery(@Part(value="section") @NotNull RequestBody section, @Part @NotNull MultipartBody.Part file, @NotNull Continuation<? super Response<Gallery>> continuation);
  
  /**
   * The raw ResponseBody reply goes through no model converter, so any content is left for the
   * caller to read.
   */
  @GET(value="auth/logout")
  @NotNull
  public abstract Object logout(@NotNull Continuation<? super Response<ResponseBody>> continuation);
  
  @GET(value="auth/me")
  @NotNull
  public abstract Object getMe(@NotNull Continuation<? super Response<User>> continuation);
  
  /**
   * A query string written into the template is kept as is, so this call always asks for
   * paginate=false, and Retrofit appends any Query parameters after it.
   */
  @GET(value="region/provinces?paginate=false")
  @NotNull
  public abstract Object getProvinces(@NotNull Continuation<? super Response<Provinces>> continuation);
  
  /**
   * Each {name} in a path must equal the value of one Path parameter; renaming only one side breaks
   * the match.
   */
  @GET(value="region/provinces/{province_id}/cities?paginate=false")
  @NotNull
  public abstract Object getCities(@Path(value="province_id") @Nullable Integer provinceId, @NotNull Continuation<? super Response<Cities>> continuation);
  
  /**
   * parent_id=null is fixed text in the path; getCategoriesByParent passes a number through Query
   * instead.
   */
  @GET(value="app/categories?paginate=false&parent_id=null")
  @NotNull
  public abstract Object getCategories(@NotNull Continuation<? super Response<Categories>> continuation);
  
  /**
   * parent_id is appended after the fixed query, e.g. parentId 5 gives
   * app/categories?paginate=false&parent_id=5. A null parentId drops the parameter, which differs
   * from the literal parent_id=null that getCategories sends.
   */
  @GET(value="app/categories?paginate=false")
  @NotNull
  public abstract Object getCategoriesByParent(@Query(value="parent_id") @Nullable Integer parentId, @NotNull Continuation<? super Response<Categories>> continuation);
  
  @GET(value="app/settings")
  @NotNull
  public abstract Object getSettings(@NotNull Continuation<? super Response<Settings>> continuation);
  
  /**
   * A null cities or categorySlug is left out of the URL. paginate is a primitive boolean, so it
   * is always sent, as true or false.
   */
  @GET(value="app/banners")
  @NotNull
  public abstract Object getBanners(@Query(value="cities") @Nullable String cities, @Query(value="category_slug") @Nullable String categorySlug, @Query(value="paginate") boolean paginate, @NotNull Continuation<? super Response<Banners>> continuation);
  
  @GET(value="app/special-jobs")
  @NotNull
  public abstract Object getSpecialJobs(@Query(value="cities") @Nullable String cities, @NotNull Continuation<? super Response<Jobs>> continuation);
  
  /**
   * Query parameters are added in declaration order, and only when non-null. For example, search
   * "a", paginate true and page 2 give app/jobs?search=a&paginate=true&page=2. Reserved characters
   * in values are percent-encoded.
   */
  @GET(value="app/jobs")
  @NotNull
  public abstract Object getJobs(@Query(value="search") @Nullable String search, @Query(value="cities") @Nullable String cities, @Query(value="category_slug") @Nullable String categorySlug, @Query(value="user") @Nullable Integer user, @Query(value="coordinates") @Nullable String coordinates, @Query(value="sort_by") @Nullable String sortBy, @Query(value="paginate") boolean paginate, @Query(value="page_size") @Nullable Integer pageSize, @Query(value="page") @Nullable Integer page, @NotNull Continuation<? super Response<Jobs>> continuation);
  
  /**
   * The slug fills {job_slug} after percent-encoding, so a slash in it stays inside one segment as
   * %2F. A null slug makes Retrofit throw IllegalArgumentException instead of sending, as with
   * every Path parameter in this interface.
   */
  @GET(value="app/jobs/{job_slug}")
  @NotNull
  public abstract Object getJobDetail(@Path(value="job_slug") @Nullable String jobSlug, @NotNull Continuation<? super Response<JobDetail>> continuation);
  
  /**
   * Like updateJob and both payment-confirmation writes, this returns a raw ResponseBody, so
   * success is read from the Response status.
   */
  @POST(value="app/jobs")
  @NotNull
  public abstract Object createJob(@Body @NotNull RequestBody body, @NotNull Continuation<? super Response<ResponseBody>> continuation);
  
  @PUT(value="app/jobs/{job_slug}")
  @NotNull
  public abstract Object updateJob(@Path(value="job_slug") @Nullable String jobSlug, @Body @NotNull RequestBody body, @NotNull Continuation<? super Response<ResponseBody>> continuation);
  
  @GET(value="app/jobs/{job_slug}/publication-status")
  @NotNull
  public abstract Object getPublicationStatus(@Path(value="job_slug") @Nullable String jobSlug, @NotNull Continuation<? super Response<PublicationStatus>> continuation);
  
  @GET(value="app/jobs/{job_slug}/bookmark")
  @NotNull
  public abstract Object bookmarkJob(@Path(value="job_slug") @Nullable String jobSlug, @NotNull Continuation<? super Response<Bookmark>> continuation);
  
  @PUT(value="app/jobs/{job_slug}/rate")
  @NotNull
  public abstract Object rateJob(@Path(value="job_slug") @Nullable String jobSlug, @Body @NotNull RequestBody body, @NotNull Continuation<? super Response<Rate>> continuation);
  
  @GET(value="app/notifications")
  @NotNull
  public abstract Object getNotifications(@NotNull Continuation<? super Response<Notifications>> continuation);
  
  @GET(value="app/notifications/{notification_id}")
  @NotNull
  public abstract Object getNotification(@Path(value="notification_id") @Nullable Integer notificationId, @NotNull Continuation<? super Response<Notification>> continuation);
  
  /**
   * The order matches getJobs except for the category filter, which is an Integer sent as category
   * rather than a category_slug string.
   */
  @GET(value="app/user/my-jobs")
  @NotNull
  public abstract Object getMyJobs(@Query(value="search") @Nullable String search, @Query(value="cities") @Nullable String cities, @Query(value="category") @Nullable Integer category, @Query(value="user") @Nullable Integer user, @Query(value="coordinates") @Nullable String coordinates, @Query(value="sort_by") @Nullable String sortBy, @Query(value="paginate") boolean paginate, @Query(value="page_size") @Nullable Integer pageSize, @Query(value="page") @Nullable Integer page, @NotNull Continuation<? super Response<MyJobs>> continuation);
  
  /**
   * Only paginate is always sent; page_size and page appear only when non-null.
   */
  @GET(value="app/payment-confirmations")
  @NotNull
  public abstract Object getPaymentConfirmations(@Query(value="paginate") boolean paginate, @Query(value="page_size") @Nullable Integer pageSize, @Query(value="page") @Nullable Integer page, @NotNull Continuation<? super Response<PaymentConfirmations>> continuation);
  
  @POST(value="app/payment-confirmations")
  @NotNull
  public abstract Object createPaymentConfirmation(@Body @NotNull RequestBody body, @NotNull Continuation<? super Response<ResponseBody>> continuation);
  
  @PUT(value="app/payment-confirmations/{payment_confirmation_id}")
  @NotNull
  public abstract Object updatePaymentConfirmation(@Path(value="payment_confirmation_id") @Nullable Integer paymentConfirmationId, @Body @NotNull RequestBody body, @NotNull Continuation<? super Response<ResponseBody>> continuation);
  
  @GET(value="app/user/bookmarked-jobs")
  @NotNull
  public abstract Object getBookmarkedJobs(@Query(value="paginate") boolean paginate, @Query(value="page_size") @Nullable Integer pageSize, @Query(value="page") @Nullable Integer page, @NotNull Continuation<? super Response<Jobs>> continuation);
  
  /**
   * Both segments come from parameters, e.g. os "x" and version 12 give app/versions/x/12.
   */
  @GET(value="app/versions/{os}/{version}")
  @NotNull
  public abstract Object getVersion(@Path(value="os") @Nullable String os, @Path(value="version") @Nullable Integer version, @NotNull Continuation<? super Response<Version>> continuation);
}
