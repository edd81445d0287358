package app.api;

import e5.c0_2;

import g5.f_2;
import g5.l_2;
import g5.o_2;
import g5.p_2;
import g5.q_2;
import g5.s_2;
import g5.t_2;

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

import u3.d_2;

/**
 * Every method returns Object and names its payload type only in the last parameter, as a model
 * class or ResponseBody.
 */
public abstract interface ApiService
{
  /**
   * Auth calls take a raw RequestBody, so the caller sets the JSON shape, for example through
   * JsonBodyFactory.toRequestBody.
   */
  @o_2(value="auth/register")
  @Nullable
  public abstract Object register(@g5.a_2 @NotNull RequestBody body, @NotNull d_2<? super c0_2<LoginOtp>> continuation);
  
  @o_2(value="auth/login-password")
  @Nullable
  public abstract Object loginWithPassword(@g5.a_2 @NotNull RequestBody body, @NotNull d_2<? super c0_2<LoginOtp>> continuation);
  
  @o_2(value="auth/login-otp")
  @Nullable
  public abstract Object loginWithOtp(@g5.a_2 @NotNull RequestBody body, @NotNull d_2<? super c0_2<LoginOtp>> continuation);
  
  @o_2(value="auth/pass-reset")
  @Nullable
  public abstract Object resetPassword(@g5.a_2 @NotNull RequestBody body, @NotNull d_2<? super c0_2<Message>> continuation);
  
  @o_2(value="auth/phone-status")
  @Nullable
  public abstract Object getPhoneStatus(@g5.a_2 @NotNull RequestBody body, @NotNull d_2<? super c0_2<PhoneStatus>> continuation);
  
  @o_2(value="auth/phone-verify")
  @Nullable
  public abstract Object verifyPhone(@g5.a_2 @NotNull RequestBody body, @NotNull d_2<? super c0_2<PhoneStatus>> continuation);
  
  @o_2(value="auth/get-otp")
  @Nullable
  public abstract Object requestOtp(@g5.a_2 @NotNull RequestBody body, @NotNull d_2<? super c0_2<GetOtp>> continuation);
  
  @p_2(value="app/user")
  @Nullable
  public abstract Object updateProfile(@g5.a_2 @NotNull RequestBody body, @NotNull d_2<? super c0_2<Profile>> continuation);
  
  /**
   * Only method with l_2; section is named in its q_2 annotation, while the file's q_2 carries no
   * name.
   */
  @l_2
  @o_2(value="gallery")
  @Nullable
  public abstract Object uploadGallery(@q_2(value="section") @NotNull RequestBody section, @q_2 @NotNull MultipartBody.Part file, @NotNull d_2<? super c0_2<Gallery>> continuation);
  
  @f_2(value="auth/logout")
  @Nullable
  public abstract Object logout(@NotNull d_2<? super c0_2<ResponseBody>> continuation);
  
  @f_2(value="auth/me")
  @Nullable
  public abstract Object getMe(@NotNull d_2<? super c0_2<User>> continuation);
  
  /**
   * paginate=false is fixed text in the path, so callers cannot request pages of provinces.
   */
  @f_2(value="region/provinces?paginate=false")
  @Nullable
  public abstract Object getProvinces(@NotNull d_2<? super c0_2<Provinces>> continuation);
  
  /**
   * Each {name} in a path must equal the value of one s_2 parameter; renaming only one side breaks
   * the match.
   */
  @f_2(value="region/provinces/{province_id}/cities?paginate=false")
  @Nullable
  public abstract Object getCities(@s_2(value="province_id") @Nullable Integer provinceId, @NotNull d_2<? super c0_2<Cities>> continuation);
  
  /**
   * parent_id=null is fixed text in the path; getCategoriesByParent passes a number through t_2
   * instead.
   */
  @f_2(value="app/categories?paginate=false&parent_id=null")
  @Nullable
  public abstract Object getCategories(@NotNull d_2<? super c0_2<Categories>> continuation);
  
  @f_2(value="app/categories?paginate=false")
  @Nullable
  public abstract Object getCategoriesByParent(@t_2(value="parent_id") @Nullable Integer parentId, @NotNull d_2<? super c0_2<Categories>> continuation);
  
  @f_2(value="app/settings")
  @Nullable
  public abstract Object getSettings(@NotNull d_2<? super c0_2<Settings>> continuation);
  
  /**
   * paginate is a primitive boolean and always has a value, while the nullable parameters may be
   * left null.
   */
  @f_2(value="app/banners")
  @Nullable
  public abstract Object getBanners(@t_2(value="cities") @Nullable String cities, @t_2(value="category_slug") @Nullable String categorySlug, @t_2(value="paginate") boolean paginate, @NotNull d_2<? super c0_2<Banners>> continuation);
  
  @f_2(value="app/special-jobs")
  @Nullable
  public abstract Object getSpecialJobs(@t_2(value="cities") @Nullable String cities, @NotNull d_2<? super c0_2<Jobs>> continuation);
  
  /**
   * Filters on category_slug as a String; getMyJobs uses category as an Integer, so shared filter
   * code must not mix them.
   */
  @f_2(value="app/jobs")
  @Nullable
  public abstract Object getJobs(@t_2(value="search") @Nullable String search, @t_2(value="cities") @Nullable String cities, @t_2(value="category_slug") @Nullable String categorySlug, @t_2(value="user") @Nullable Integer user, @t_2(value="coordinates") @Nullable String coordinates, @t_2(value="sort_by") @Nullable String sortBy, @t_2(value="paginate") boolean paginate, @t_2(value="page_size") @Nullable Integer pageSize, @t_2(value="page") @Nullable Integer page, @NotNull d_2<? super c0_2<Jobs>> continuation);
  
  @f_2(value="app/jobs/{job_slug}")
  @Nullable
  public abstract Object getJobDetail(@s_2(value="job_slug") @Nullable String jobSlug, @NotNull d_2<? super c0_2<JobDetail>> continuation);
  
  @o_2(value="app/jobs")
  @Nullable
  public abstract Object createJob(@g5.a_2 @NotNull RequestBody body, @NotNull d_2<? super c0_2<ResponseBody>> continuation);
  
  /**
   * The slug selects the job in the path, and the body carries the new values.
   */
  @p_2(value="app/jobs/{job_slug}")
  @Nullable
  public abstract Object updateJob(@s_2(value="job_slug") @Nullable String jobSlug, @g5.a_2 @NotNull RequestBody body, @NotNull d_2<? super c0_2<ResponseBody>> continuation);
  
  @f_2(value="app/jobs/{job_slug}/publication-status")
  @Nullable
  public abstract Object getPublicationStatus(@s_2(value="job_slug") @Nullable String jobSlug, @NotNull d_2<? super c0_2<PublicationStatus>> continuation);
  
  @f_2(value="app/jobs/{job_slug}/bookmark")
  @Nullable
  public abstract Object bookmarkJob(@s_2(value="job_slug") @Nullable String jobSlug, @NotNull d_2<? super c0_2<Bookmark>> continuation);
  
  @p_2(value="app/jobs/{job_slug}/rate")
  @Nullable
  public abstract Object rateJob(@s_2(value="job_slug") @Nullable String jobSlug, @g5.a_2 @NotNull RequestBody body, @NotNull d_2<? super c0_2<Rate>> continuation);
  
  @f_2(value="app/notifications")
  @Nullable
  public abstract Object getNotifications(@NotNull d_2<? super c0_2<Notifications>> continuation);
  
  @f_2(value="app/notifications/{notification_id}")
  @Nullable
  public abstract Object getNotification(@s_2(value="notification_id") @Nullable Integer notificationId, @NotNull d_2<? super c0_2<Notification>> continuation);
  
  /**
   * Same parameters as getJobs except category, which is an Integer id rather than a slug.
   */
  @f_2(value="app/user/my-jobs")
  @Nullable
  public abstract Object getMyJobs(@t_2(value="search") @Nullable String search, @t_2(value="cities") @Nullable String cities, @t_2(value="category") @Nullable Integer category, @t_2(value="user") @Nullable Integer user, @t_2(value="coordinates") @Nullable String coordinates, @t_2(value="sort_by") @Nullable String sortBy, @t_2(value="paginate") boolean paginate, @t_2(value="page_size") @Nullable Integer pageSize, @t_2(value="page") @Nullable Integer page, @NotNull d_2<? super c0_2<MyJobs>> continuation);
  
  @f_2(value="app/payment-confirmations")
  @Nullable
  public abstract Object getPaymentConfirmations(@t_2(value="paginate") boolean paginate, @t_2(value="page_size") @Nullable Integer pageSize, @t_2(value="page") @Nullable Integer page, @NotNull d_2<? super c0_2<PaymentConfirmations>> continuation);
  
  @o_2(value="app/payment-confirmations")
  @Nullable
  public abstract Object createPaymentConfirmation(@g5.a_2 @NotNull RequestBody body, @NotNull d_2<? super c0_2<ResponseBody>> continuation);
  
  @p_2(value="app/payment-confirmations/{payment_confirmation_id}")
  @Nullable
  public abstract Object updatePaymentConfirmation(@s_2(value="payment_confirmation_id") @Nullable Integer paymentConfirmationId, @g5.a_2 @NotNull RequestBody body, @NotNull d_2<? super c0_2<ResponseBody>> continuation);
  
  @f_2(value="app/user/bookmarked-jobs")
  @Nullable
  public abstract Object getBookmarkedJobs(@t_2(value="paginate") boolean paginate, @t_2(value="page_size") @Nullable Integer pageSize, @t_2(value="page") @Nullable Integer page, @NotNull d_2<? super c0_2<Jobs>> continuation);
  
  /**
   * Both values go into the path as segments: os as text, version as an Integer.
   */
  @f_2(value="app/versions/{os}/{version}")
  @Nullable
  public abstract Object getVersion(@s_2(value="os") @Nullable String os, @s_2(value="version") @Nullable Integer version, @NotNull d_2<? super c0_2<Version>> continuation);
}
