/*
 * Builds the Hilt dependency graph for the app as a tree of nested component objects. At the top
 * is a singleton root made from an ApplicationContextModule; below it are activity-retained
 * children, activity children with fragment children beneath them, and ViewModel children. The
 * root caches the network stack (two interceptors feeding an OkHttp client builder, then Retrofit,
 * then ApiService), so each piece is built once per root. Activities, fragments and dialogs get a
 * new SessionManager, adapter or checker on every injection call, each made from the root's
 * Context. ViewModels are made on demand through a class-name map, and each gets a new repository
 * that shares the root's ApiService.
 */
package net.evtaria.bakelid;

import routing.RoutingRepository;

import activityviewmodel.RoutingViewModel_HiltModules_KeyModule_ProvideFactory;

import app.adapter.BookmarkedJobsAdapter;
import app.adapter.CategoriesAdapter;
import app.adapter.CitiesAdapter;
import app.adapter.JobsAdapter;
import app.adapter.HomeJobsAdapter;
import app.adapter.MyJobsAdapter;
import app.adapter.NotificationsAdapter;
import app.adapter.PaymentConfirmationsAdapter;
import app.adapter.PlatformsAdapter;
import app.adapter.ProvincesAdapter;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.api.ApiService;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import components.ActivityC;
import components.ActivityRetainedC;
import components.FragmentC;
import components.SingletonC;
import components.ViewModelC;

import app.core.LocationSettingsChecker;
import app.core.SessionManager;

import app.dialog.AddPhoneNumberInjector;
import app.dialog.CategoriesMainInjector;
import app.dialog.CategoriesSubsInjector;
import app.dialog.LocationPermissionInjector;
import app.dialog.MyJobsDialogInjector;
import app.dialog.VersionDialogInjector;

import app.remote.SubCategoriesRepository;
import app.remote.OtpRepository;
import app.remote.LoginRepository;
import app.remote.PasswordLoginRepository;
import app.remote.PasswordRepository;
import app.remote.PaymentRepository;

import app.dialog.ResolvedCategoriesMainViewModelName;
import app.dialog.ResolvedCategoriesSubsViewModelName;
import app.dialog.ResolvedLoginDialogViewModelName;
import app.dialog.ResolvedLoginOtpDialogViewModelName;
import app.dialog.ResolvedLoginPasswordDialogViewModelName;
import app.dialog.ResolvedPaymentRegistrationViewModelName;

import fragment.AccountInjector_MembersInjector;
import fragment.BookmarkedJobsInjector_MembersInjector;
import fragment.CitiesInjector_MembersInjector;
import fragment.HomeInjector_MembersInjector;
import fragment.JobDetailInjector_MembersInjector;
import fragment.JobRegistrationInjector_MembersInjector;
import fragment.JobsAroundMeInjector_MembersInjector;
import fragment.MyJobsInjector_MembersInjector;
import fragment.NotificationInjector_MembersInjector;
import fragment.NotificationsInjector_MembersInjector;
import fragment.PaymentConfirmationsInjector_MembersInjector;
import fragment.PaymentRegistrationInjector_MembersInjector;
import fragment.ProfileInjector_MembersInjector;
import fragment.ProvincesInjector_MembersInjector;
import fragment.SearchInjector_MembersInjector;

import fragmentviewmodel.AccountViewModel_HiltModules_KeyModule_ProvideFactory;
import fragmentviewmodel.BookmarkedJobsViewModel_HiltModules_KeyModule_ProvideFactory;
import fragmentviewmodel.HomeViewModel_HiltModules_KeyModule_ProvideFactory;
import fragmentviewmodel.JobDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import fragmentviewmodel.JobRegistrationViewModel_HiltModules_KeyModule_ProvideFactory;
import fragmentviewmodel.JobsAroundMeViewModel_HiltModules_KeyModule_ProvideFactory;
import fragmentviewmodel.MyJobsViewModel_HiltModules_KeyModule_ProvideFactory;
import fragmentviewmodel.NotificationViewModel_HiltModules_KeyModule_ProvideFactory;
import fragmentviewmodel.NotificationsViewModel_HiltModules_KeyModule_ProvideFactory;
import fragmentviewmodel.PasswordRecoveryViewModel_HiltModules_KeyModule_ProvideFactory;
import fragmentviewmodel.PaymentConfirmationsViewModel_HiltModules_KeyModule_ProvideFactory;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;

import javax.inject.Provider;

import app.injection.LoginInjector;
import app.injection.LoginOtpInjector;
import app.injection.LoginPasswordInjector;
import app.injection.PasswordRecoveryInjector;
import app.injection.RoutingInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import net.evtaria.bakelid.di.AppModule_GetApiServiceFactory;
import net.evtaria.bakelid.di.AppModule_GetRetrofitInstanceFactory;
import net.evtaria.bakelid.di.AppModule_ProvideHeaderInterceptorFactory;
import net.evtaria.bakelid.di.AppModule_ProvideLoggingInterceptorFactory;
import net.evtaria.bakelid.di.AppModule_ProvideOkHttpClientFactory;
import net.evtaria.bakelid.view.activity.LoginActivity;
import net.evtaria.bakelid.view.activity.LoginOtpActivity;
import net.evtaria.bakelid.view.activity.LoginPasswordActivity;
import net.evtaria.bakelid.view.activity.MainActivity;
import net.evtaria.bakelid.view.activity.PasswordRecoveryActivity;
import net.evtaria.bakelid.view.activity.RoutingActivity;
import net.evtaria.bakelid.view.dialog.AddPhoneNumberDialog;
import net.evtaria.bakelid.view.dialog.CategoriesMainDialog;
import net.evtaria.bakelid.view.dialog.CategoriesSubsDialog;
import net.evtaria.bakelid.view.dialog.DatePickerDialog;
import net.evtaria.bakelid.view.dialog.DescriptionDialog;
import net.evtaria.bakelid.view.dialog.DisplayStatusDialog;
import net.evtaria.bakelid.view.dialog.JobManagementDialog;
import net.evtaria.bakelid.view.dialog.LocationPermissionDialog;
import net.evtaria.bakelid.view.dialog.MyJobsDialog;
import net.evtaria.bakelid.view.dialog.SortJobsDialog;
import net.evtaria.bakelid.view.dialog.SubjectListDialog;
import net.evtaria.bakelid.view.dialog.VersionDialog;
import net.evtaria.bakelid.view.fragment.AccountFragment;
import net.evtaria.bakelid.view.fragment.BookmarkedJobsFragment;
import net.evtaria.bakelid.view.fragment.CitiesFragment;
import net.evtaria.bakelid.view.fragment.HomeFragment;
import net.evtaria.bakelid.view.fragment.JobDetailFragment;
import net.evtaria.bakelid.view.fragment.JobRegistrationFragment;
import net.evtaria.bakelid.view.fragment.JobsAroundMeFragment;
import net.evtaria.bakelid.view.fragment.MyJobsFragment;
import net.evtaria.bakelid.view.fragment.NotificationFragment;
import net.evtaria.bakelid.view.fragment.NotificationsFragment;
import net.evtaria.bakelid.view.fragment.PaymentConfirmationsFragment;
import net.evtaria.bakelid.view.fragment.PaymentRegistrationFragment;
import net.evtaria.bakelid.view.fragment.ProfileFragment;
import net.evtaria.bakelid.view.fragment.ProvincesFragment;
import net.evtaria.bakelid.view.fragment.SearchFragment;
import net.evtaria.bakelid.viewmodel.CitiesViewModel;
import net.evtaria.bakelid.viewmodel.ProfileViewModel;
import net.evtaria.bakelid.viewmodel.ProvincesViewModel;
import net.evtaria.bakelid.viewmodel.SearchViewModel;
import net.evtaria.bakelid.viewmodel.activity.RoutingViewModel;
import net.evtaria.bakelid.viewmodel.dialog.CategoriesMainViewModel;
import net.evtaria.bakelid.viewmodel.dialog.CategoriesSubsViewModel;
import net.evtaria.bakelid.viewmodel.dialog.LoginDialogViewModel;
import net.evtaria.bakelid.viewmodel.dialog.LoginOtpDialogViewModel;
import net.evtaria.bakelid.viewmodel.dialog.LoginPasswordDialogViewModel;
import net.evtaria.bakelid.viewmodel.dialog.PaymentRegistrationViewModel;
import net.evtaria.bakelid.viewmodel.fragment.AccountViewModel;
import net.evtaria.bakelid.viewmodel.fragment.BookmarkedJobsViewModel;
import net.evtaria.bakelid.viewmodel.fragment.HomeViewModel;
import net.evtaria.bakelid.viewmodel.fragment.JobDetailViewModel;
import net.evtaria.bakelid.viewmodel.fragment.JobRegistrationViewModel;
import net.evtaria.bakelid.viewmodel.fragment.JobsAroundMeViewModel;
import net.evtaria.bakelid.viewmodel.fragment.MyJobsViewModel;
import net.evtaria.bakelid.viewmodel.fragment.NotificationViewModel;
import net.evtaria.bakelid.viewmodel.fragment.NotificationsViewModel;
import net.evtaria.bakelid.viewmodel.fragment.PasswordRecoveryViewModel;
import net.evtaria.bakelid.viewmodel.fragment.PaymentConfirmationsViewModel;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import app.business.AccountRepository;
import app.business.UserRepository;
import app.business.BookmarkedJobsRepository;
import app.business.CitiesRepository;
import app.business.HomeRepository;
import app.business.JobDetailRepository;
import app.business.JobRepository;
import app.business.NearbyJobsRepository;
import app.business.MyJobsRepository;
import app.business.NotificationRepository;
import app.business.NotificationsRepository;
import app.business.PaymentConfirmationsRepository;
import app.remote.CategoriesRepository;
import app.business.ProvincesRepository;
import app.business.JobsSearchRepository;

import retrofit2.Retrofit;

import viewmodel.CitiesViewModel_HiltModules_KeyModule_ProvideFactory;
import viewmodel.ProfileViewModel_HiltModules_KeyModule_ProvideFactory;
import viewmodel.ProvincesViewModel_HiltModules_KeyModule_ProvideFactory;
import viewmodel.SearchViewModel_HiltModules_KeyModule_ProvideFactory;

/**
 * Exposes only builder(). Every component and builder below is private and nested, so outside code
 * reaches them only through the abstract SingletonC, ActivityRetainedC, ActivityC, FragmentC and
 * ViewModelC types and the Hilt builder interfaces they return.
 */
public abstract class DaggerAppComponent {
  /**
   * Returns a fresh builder on every call, so builders never share a module. Each one must be
   * given its own module before build().
   */
  public static AppComponentBuilder builder() {
    return new AppComponentBuilder();
  }

  public static final class AppComponentBuilder {
    /**
     * Stays null until applicationContextModule() is called. build() checks it, and the finished
     * root later reads it for every Context it hands to SessionManager, adapters and the location
     * checker.
     */
    private ApplicationContextModule applicationContextModule;

    private AppComponentBuilder() {
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on null, so this setter never stores
     * null. Calling it again replaces the earlier module, and only the last one set reaches
     * build().
     */
    public AppComponentBuilder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Each build() creates a separate SingletonCImpl with its own providers, so two builds give
     * two independent ApiService chains. It throws IllegalStateException if
     * applicationContextModule() was never called.
     */
    public SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * Middle layer between the root and each activity, with one instance per
   * retainedComponentBuilder().build() call. It passes both the root and itself to every
   * ActivityCBuilder it makes, so all activities built from it share its single cached lifecycle
   * object.
   */
  private static final class ActivityRetainedCImpl extends ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    /**
     * Java runs field initializers before the rest of the constructor body, so this alias is
     * already set when initialize() hands it to the switching provider.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> activityRetainedManagerProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // DoubleCheck caches the first value the wrapped provider returns, so
      // getActivityRetainedLifecycle() yields the same object for the life of this component. The
      // id 0 selects the only case in ActivityRetainedSwitchingProvider.get().
      this.activityRetainedManagerProvider = DoubleCheck.provider(new ActivityRetainedSwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return activityRetainedManagerProvider.get();
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Returns a new builder on each call. The caller must pass a non-null Activity to activity()
      // before build(), or build() throws IllegalStateException.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Maps an int id to one binding and computes the value only when get() is called. Here only id
     * 0 exists, and the id is not checked at construction, so a wrong id fails only on the first
     * get().
     */
    private static final class ActivityRetainedSwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      ActivityRetainedSwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // activity retained lifecycle
          return (T) dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Any id without a case throws AssertionError carrying that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Per-activity component. It keeps references to the root and its retained parent and serves the
   * activity injection methods. It hands itself to each FragmentCBuilder so fragments reach its
   * getSessionManager(), and it supplies the ViewModel factory used by both activities and
   * fragments.
   */
  private static final class ActivityCImpl extends ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    @Override
    public void injectMain(MainActivity mainActivity) {
    }

    @Override
    public void injectRouting(RoutingActivity routingActivity) {
      // Each activity inject method forwards to a private helper that passes the instance and a
      // SessionManager to a static injector, then returns the same instance.
      injectRoutingActivity2(routingActivity);
    }

    @Override
    public void injectLogin(LoginActivity loginActivity) {
      injectLoginActivity2(loginActivity);
    }

    @Override
    public void injectLoginPassword(LoginPasswordActivity loginPasswordActivity) {
      injectLoginPasswordActivity2(loginPasswordActivity);
    }

    @Override
    public void injectLoginOtp(LoginOtpActivity loginOtpActivity) {
      injectLoginOtpActivity2(loginOtpActivity);
    }

    @Override
    public void injectPasswordRecovery(
        PasswordRecoveryActivity passwordRecoveryActivity) {
      injectPasswordRecoveryActivity2(passwordRecoveryActivity);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Each call makes a new FragmentCBuilder tied to this activity component, so every fragment
      // or dialog built through it gets activityCImpl as its parent.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Builds a new key set and a new ViewModelCBuilder on every call. Hilt's factory uses the
      // set to decide which ViewModel classes it should create through this graph. It uses the
      // builder to make one ViewModelCImpl for each ViewModel it creates.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    public Set<String> getViewModelKeys() {
      // The 22 passed to newSetBuilder is an expected size. The keys come from the provide and
      // resolve methods called below, whose string values are not fixed in this code. A ViewModel
      // added to the graph needs its key here as well as a provider, a switching case and a map
      // entry in ViewModelCImpl.
      return SetBuilder.<String>newSetBuilder(22)
          .add(AccountViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(BookmarkedJobsViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(ResolvedCategoriesMainViewModelName.resolveCategoriesMainViewModelName())
          .add(ResolvedCategoriesSubsViewModelName.resolveCategoriesSubsViewModelName())
          .add(CitiesViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(HomeViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(JobDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(JobRegistrationViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(JobsAroundMeViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(ResolvedLoginDialogViewModelName.resolveLoginDialogViewModelName())
          .add(ResolvedLoginOtpDialogViewModelName.resolveLoginOtpDialogViewModelName())
          .add(ResolvedLoginPasswordDialogViewModelName.resolveLoginPasswordDialogViewModelName())
          .add(MyJobsViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(NotificationViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(NotificationsViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(PasswordRecoveryViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(PaymentConfirmationsViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(ResolvedPaymentRegistrationViewModelName.resolvePaymentRegistrationViewModelName())
          .add(ProfileViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(ProvincesViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(RoutingViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(SearchViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .build();
    }

    private RoutingActivity injectRoutingActivity2(RoutingActivity instance) {
      // Each activity injection gets a new SessionManager from getSessionManager().
      RoutingInjector.injectDependency(instance, getSessionManager());
      return instance;
    }

    private LoginActivity injectLoginActivity2(LoginActivity instance) {
      LoginInjector.injectDependency(instance, getSessionManager());
      return instance;
    }

    private LoginPasswordActivity injectLoginPasswordActivity2(LoginPasswordActivity instance) {
      LoginPasswordInjector.injectDependency(instance, getSessionManager());
      return instance;
    }

    private LoginOtpActivity injectLoginOtpActivity2(LoginOtpActivity instance) {
      LoginOtpInjector.injectDependency(instance, getSessionManager());
      return instance;
    }

    private PasswordRecoveryActivity injectPasswordRecoveryActivity2(
        PasswordRecoveryActivity instance) {
      PasswordRecoveryInjector.injectDependency(instance, getSessionManager());
      return instance;
    }

    /**
     * Builds a new SessionManager from the root module's Context on every call, with no caching.
     * Fragments also reach it through activityCImpl, so an activity and its fragments end up
     * holding several distinct SessionManager objects. Any state kept only in the fields of one of
     * them is not seen by the others.
     */
    private SessionManager getSessionManager() {
      return new SessionManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }
  }

  /**
   * Per-fragment component, also used for the dialogs. It holds its activity's component, so
   * SessionManager values come from activityCImpl.getSessionManager(). Adapters and the location
   * checker come from its own getters, and each getter builds a new object per call.
   */
  private static final class FragmentCImpl extends FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the activity, so fragments see the same ViewModel key set and the same kind
      // of builder. A new factory object is still made on every call.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public void injectHome(HomeFragment homeFragment) {
      injectHomeFragment2(homeFragment);
    }

    @Override
    public void injectJobsAroundMe(JobsAroundMeFragment jobsAroundMeFragment) {
      injectJobsAroundMeFragment2(jobsAroundMeFragment);
    }

    @Override
    public void injectSearch(SearchFragment searchFragment) {
      injectSearchFragment2(searchFragment);
    }

    @Override
    public void injectMyJobs(MyJobsFragment myJobsFragment) {
      injectMyJobsFragment2(myJobsFragment);
    }

    @Override
    public void injectBookmarkedJobs(BookmarkedJobsFragment bookmarkedJobsFragment) {
      injectBookmarkedJobsFragment2(bookmarkedJobsFragment);
    }

    @Override
    public void injectNotifications(NotificationsFragment notificationsFragment) {
      injectNotificationsFragment2(notificationsFragment);
    }

    @Override
    public void injectAccount(AccountFragment accountFragment) {
      injectAccountFragment2(accountFragment);
    }

    @Override
    public void injectCities(CitiesFragment citiesFragment) {
      injectCitiesFragment2(citiesFragment);
    }

    @Override
    public void injectProvinces(ProvincesFragment provincesFragment) {
      injectProvincesFragment2(provincesFragment);
    }

    @Override
    public void injectCategoriesMain(CategoriesMainDialog categoriesMainDialog) {
      injectCategoriesMainDialog2(categoriesMainDialog);
    }

    @Override
    public void injectCategoriesSubs(CategoriesSubsDialog categoriesSubsDialog) {
      injectCategoriesSubsDialog2(categoriesSubsDialog);
    }

    @Override
    public void injectAddPhoneNumber(AddPhoneNumberDialog addPhoneNumberDialog) {
      injectAddPhoneNumberDialog2(addPhoneNumberDialog);
    }

    @Override
    public void injectLocationPermission(
        LocationPermissionDialog locationPermissionDialog) {
      injectLocationPermissionDialog2(locationPermissionDialog);
    }

    @Override
    public void injectDescription(DescriptionDialog descriptionDialog) {

    }

    @Override
    public void injectSubjectList(SubjectListDialog subjectListDialog) {
    }

    @Override
    public void injectJobRegistration(JobRegistrationFragment jobRegistrationFragment) {
      injectJobRegistrationFragment2(jobRegistrationFragment);
    }

    @Override
    public void injectJobDetail(JobDetailFragment jobDetailFragment) {
      injectJobDetailFragment2(jobDetailFragment);
    }

    @Override
    public void injectVersion(VersionDialog versionDialog) {
      injectVersionDialog2(versionDialog);
    }

    @Override
    public void injectNotification(NotificationFragment notificationFragment) {
      injectNotificationFragment2(notificationFragment);
    }

    @Override
    public void injectProfile(ProfileFragment profileFragment) {
      injectProfileFragment2(profileFragment);
    }

    @Override
    public void injectPaymentRegistration(
        PaymentRegistrationFragment paymentRegistrationFragment) {
      injectPaymentRegistrationFragment2(paymentRegistrationFragment);
    }

    @Override
    public void injectPaymentConfirmations(
        PaymentConfirmationsFragment paymentConfirmationsFragment) {
      injectPaymentConfirmationsFragment2(paymentConfirmationsFragment);
    }

    @Override
    public void injectMyJobs(MyJobsDialog myJobsDialog) {
      injectMyJobsDialog2(myJobsDialog);
    }

    @Override
    public void injectDatePicker(DatePickerDialog datePickerDialog) {

    }

    @Override
    public void injectSortJobs(SortJobsDialog sortJobsDialog) {

    }

    @Override
    public void injectJobManagement(JobManagementDialog jobManagementDialog) {

    }

    @Override
    public void injectDisplayStatus(DisplayStatusDialog displayStatusDialog) {
    }

    private HomeFragment injectHomeFragment2(HomeFragment instance) {
      HomeInjector_MembersInjector.injectDependency(instance, activityCImpl.getSessionManager());
      // HomeFragment receives HomeJobsAdapter, built from the application Context, while the other
      // job lists use JobsAdapter.
      HomeInjector_MembersInjector.injectJobsAdapter(instance, getHomeJobsAdapter());
      // getCategoriesAdapter() builds a new adapter each call, so this CategoriesAdapter is a
      // separate object from the ones given to CategoriesMainDialog and CategoriesSubsDialog.
      HomeInjector_MembersInjector.injectCategoriesAdapter(instance, getCategoriesAdapter());
      // HomeFragment is one of two receivers of a LocationSettingsChecker; the other is
      // LocationPermissionDialog, and each gets its own instance.
      HomeInjector_MembersInjector.injectLocationSettingsChecker(instance, getLocationSettingsChecker());
      return instance;
    }

    private JobsAroundMeFragment injectJobsAroundMeFragment2(JobsAroundMeFragment instance) {
      // JobsAdapter is made with its no-argument constructor, unlike the Context-taking adapters
      // below. JobsAroundMeFragment and SearchFragment each get their own instance.
      JobsAroundMeInjector_MembersInjector.injectAdapter(instance, new JobsAdapter());
      JobsAroundMeInjector_MembersInjector.injectDependency(instance, activityCImpl.getSessionManager());
      return instance;
    }

    private SearchFragment injectSearchFragment2(SearchFragment instance) {
      SearchInjector_MembersInjector.injectAdapter(instance, new JobsAdapter());
      SearchInjector_MembersInjector.injectDependency(instance, activityCImpl.getSessionManager());
      return instance;
    }

    private MyJobsFragment injectMyJobsFragment2(MyJobsFragment instance) {
      // MyJobsFragment and MyJobsDialog both receive a MyJobsAdapter. getMyJobsAdapter() builds a
      // new one per call, so the two never share an adapter.
      MyJobsInjector_MembersInjector.injectAdapter(instance, getMyJobsAdapter());
      MyJobsInjector_MembersInjector.injectDependency(instance, activityCImpl.getSessionManager());
      return instance;
    }

    private BookmarkedJobsFragment injectBookmarkedJobsFragment2(BookmarkedJobsFragment instance) {
      // getBookmarkedJobsAdapter() makes a new adapter per call, so each injection of a
      // BookmarkedJobsFragment receives a fresh one rather than an earlier instance.
      BookmarkedJobsInjector_MembersInjector.injectAdapter(instance, getBookmarkedJobsAdapter());
      BookmarkedJobsInjector_MembersInjector.injectDependency(instance, activityCImpl.getSessionManager());
      return instance;
    }

    private NotificationsFragment injectNotificationsFragment2(NotificationsFragment instance) {
      NotificationsInjector_MembersInjector.injectAdapter(instance, getNotificationsAdapter());
      NotificationsInjector_MembersInjector.injectDependency(instance, activityCImpl.getSessionManager());
      return instance;
    }

    private AccountFragment injectAccountFragment2(AccountFragment instance) {
      AccountInjector_MembersInjector.injectDependency(instance, activityCImpl.getSessionManager());
      return instance;
    }

    private CitiesFragment injectCitiesFragment2(CitiesFragment instance) {
      CitiesInjector_MembersInjector.injectAdapter(instance, getCitiesAdapter());
      CitiesInjector_MembersInjector.injectDependency(instance, activityCImpl.getSessionManager());
      return instance;
    }

    private ProvincesFragment injectProvincesFragment2(ProvincesFragment instance) {
      ProvincesInjector_MembersInjector.injectAdapter(instance, getProvincesAdapter());
      ProvincesInjector_MembersInjector.injectDependency(instance, activityCImpl.getSessionManager());
      return instance;
    }

    private CategoriesMainDialog injectCategoriesMainDialog2(CategoriesMainDialog instance) {
      // CategoriesMainInjector.injectPresenter is given a CategoriesAdapter here, so the member it
      // sets receives an adapter object.
      CategoriesMainInjector.injectPresenter(instance, getCategoriesAdapter());
      CategoriesMainInjector.injectDependency(instance, activityCImpl.getSessionManager());
      return instance;
    }

    private CategoriesSubsDialog injectCategoriesSubsDialog2(CategoriesSubsDialog instance) {
      CategoriesSubsInjector.injectPresenter(instance, getCategoriesAdapter());
      CategoriesSubsInjector.injectDependency(instance, activityCImpl.getSessionManager());
      return instance;
    }

    private AddPhoneNumberDialog injectAddPhoneNumberDialog2(
        AddPhoneNumberDialog instance) {
      AddPhoneNumberInjector.injectDependency(instance, activityCImpl.getSessionManager());
      return instance;
    }

    private LocationPermissionDialog injectLocationPermissionDialog2(
        LocationPermissionDialog instance) {
      // LocationPermissionDialog gets only a LocationSettingsChecker and no SessionManager. The
      // checker is a new object, distinct from the one HomeFragment receives.
      LocationPermissionInjector.injectDependency(instance, getLocationSettingsChecker());
      return instance;
    }

    private JobRegistrationFragment injectJobRegistrationFragment2(
        JobRegistrationFragment instance) {
      // JobRegistrationFragment, JobDetailFragment, NotificationFragment, ProfileFragment and
      // PaymentRegistrationFragment each receive only a SessionManager from this component,
      // fetched through the activity.
      JobRegistrationInjector_MembersInjector.injectDependency(instance, activityCImpl.getSessionManager());
      return instance;
    }

    private JobDetailFragment injectJobDetailFragment2(JobDetailFragment instance) {
      JobDetailInjector_MembersInjector.injectDependency(instance, activityCImpl.getSessionManager());
      return instance;
    }

    private VersionDialog injectVersionDialog2(VersionDialog instance) {
      // VersionDialog's injectAdapter receives a PlatformsAdapter, not a SessionManager.
      VersionDialogInjector.injectAdapter(instance, getPlatformsAdapter());
      return instance;
    }

    private NotificationFragment injectNotificationFragment2(NotificationFragment instance) {
      NotificationInjector_MembersInjector.injectDependency(instance, activityCImpl.getSessionManager());
      return instance;
    }

    private ProfileFragment injectProfileFragment2(ProfileFragment instance) {
      ProfileInjector_MembersInjector.injectDependency(instance, activityCImpl.getSessionManager());
      return instance;
    }

    private PaymentRegistrationFragment injectPaymentRegistrationFragment2(
        PaymentRegistrationFragment instance) {
      PaymentRegistrationInjector_MembersInjector.injectDependency(instance, activityCImpl.getSessionManager());
      return instance;
    }

    private PaymentConfirmationsFragment injectPaymentConfirmationsFragment2(
        PaymentConfirmationsFragment instance) {
      // PaymentConfirmationsAdapter, like JobsAdapter, uses its no-argument constructor, so it
      // receives no Context from this component.
      PaymentConfirmationsInjector_MembersInjector.injectAdapter(instance, new PaymentConfirmationsAdapter());
      PaymentConfirmationsInjector_MembersInjector.injectDependency(instance, activityCImpl.getSessionManager());
      return instance;
    }

    private MyJobsDialog injectMyJobsDialog2(MyJobsDialog instance) {
      MyJobsDialogInjector.injectPresenter(instance, getMyJobsAdapter());
      MyJobsDialogInjector.injectDependency(instance, activityCImpl.getSessionManager());
      return instance;
    }

    /**
     * Each adapter getter below builds a new object from the Context held by the root's
     * ApplicationContextModule, with no caching. That Context comes from the module passed to
     * AppComponentBuilder, not from the fragment or activity being injected.
     */
    private BookmarkedJobsAdapter getBookmarkedJobsAdapter() {
      return new BookmarkedJobsAdapter(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    private NotificationsAdapter getNotificationsAdapter() {
      return new NotificationsAdapter(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    private HomeJobsAdapter getHomeJobsAdapter() {
      return new HomeJobsAdapter(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    private CategoriesAdapter getCategoriesAdapter() {
      return new CategoriesAdapter(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    /**
     * LocationSettingsChecker follows the same rule: one new instance per call, for HomeFragment
     * and LocationPermissionDialog alike.
     */
    private LocationSettingsChecker getLocationSettingsChecker() {
      return new LocationSettingsChecker(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    private CitiesAdapter getCitiesAdapter() {
      return new CitiesAdapter(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    private ProvincesAdapter getProvincesAdapter() {
      return new ProvincesAdapter(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    private MyJobsAdapter getMyJobsAdapter() {
      return new MyJobsAdapter(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    /**
     * Called only by injectVersionDialog2 in this file.
     */
    private PlatformsAdapter getPlatformsAdapter() {
      return new PlatformsAdapter(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }
  }

  /**
   * Per-ViewModel component made by ViewModelCBuilder.build(). It exposes a map from class name to
   * provider. Each provider is a ViewModelSwitchingProvider with a distinct id from 0 to 21 that
   * builds one ViewModel type together with its repository.
   */
  private static final class ViewModelCImpl extends ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    private Provider<AccountViewModel> accountViewModelProvider;

    private Provider<BookmarkedJobsViewModel> bookmarkedJobsViewModelProvider;

    private Provider<CategoriesMainViewModel> categoriesMainViewModelProvider;

    private Provider<CategoriesSubsViewModel> categoriesSubsViewModelProvider;

    private Provider<CitiesViewModel> citiesViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<JobDetailViewModel> jobDetailViewModelProvider;

    private Provider<JobRegistrationViewModel> jobRegistrationViewModelProvider;

    private Provider<JobsAroundMeViewModel> jobsAroundMeViewModelProvider;

    private Provider<LoginDialogViewModel> loginDialogViewModelProvider;

    private Provider<LoginOtpDialogViewModel> loginOtpDialogViewModelProvider;

    private Provider<LoginPasswordDialogViewModel> loginPasswordDialogViewModelProvider;

    private Provider<MyJobsViewModel> myJobsViewModelProvider;

    private Provider<NotificationViewModel> notificationViewModelProvider;

    private Provider<NotificationsViewModel> notificationsViewModelProvider;

    private Provider<PasswordRecoveryViewModel> passwordRecoveryViewModelProvider;

    private Provider<PaymentConfirmationsViewModel> paymentConfirmationsViewModelProvider;

    private Provider<PaymentRegistrationViewModel> paymentRegistrationViewModelProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<ProvincesViewModel> provincesViewModelProvider;

    private Provider<RoutingViewModel> routingViewModelProvider;

    private Provider<SearchViewModel> searchViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // These providers are not wrapped in DoubleCheck, so every get() builds a new ViewModel with
      // a new repository. Each id must match the case with the same number in
      // ViewModelSwitchingProvider.get(). For example, routingViewModelProvider uses 20, and case
      // 20 returns new RoutingViewModel(new RoutingRepository(apiService)). Swapping two ids would
      // hand a provider an object of the wrong class, which fails with ClassCastException where
      // the caller uses it as its expected type.
      this.accountViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.bookmarkedJobsViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.categoriesMainViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.categoriesSubsViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.citiesViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.homeViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.jobDetailViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.jobRegistrationViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.jobsAroundMeViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.loginDialogViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.loginOtpDialogViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.loginPasswordDialogViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.myJobsViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.notificationViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.notificationsViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.passwordRecoveryViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.paymentConfirmationsViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.paymentRegistrationViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.profileViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.provincesViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.routingViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.searchViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Hilt's factory looks up a requested ViewModel by its class's fully qualified name, so each
      // string key must equal the class name of the object its provider builds. Moving or renaming
      // a ViewModel class needs the matching literal changed here. The raw (Provider) casts widen
      // each typed provider to Provider<ViewModel>.
      return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(22).put("net.evtaria.bakelid.viewmodel.fragment.AccountViewModel", ((Provider) accountViewModelProvider)).put("net.evtaria.bakelid.viewmodel.fragment.BookmarkedJobsViewModel", ((Provider) bookmarkedJobsViewModelProvider)).put("net.evtaria.bakelid.viewmodel.dialog.CategoriesMainViewModel", ((Provider) categoriesMainViewModelProvider)).put("net.evtaria.bakelid.viewmodel.dialog.CategoriesSubsViewModel", ((Provider) categoriesSubsViewModelProvider)).put("net.evtaria.bakelid.viewmodel.CitiesViewModel", ((Provider) citiesViewModelProvider)).put("net.evtaria.bakelid.viewmodel.fragment.HomeViewModel", ((Provider) homeViewModelProvider)).put("net.evtaria.bakelid.viewmodel.fragment.JobDetailViewModel", ((Provider) jobDetailViewModelProvider)).put("net.evtaria.bakelid.viewmodel.fragment.JobRegistrationViewModel", ((Provider) jobRegistrationViewModelProvider)).put("net.evtaria.bakelid.viewmodel.fragment.JobsAroundMeViewModel", ((Provider) jobsAroundMeViewModelProvider)).put("net.evtaria.bakelid.viewmodel.dialog.LoginDialogViewModel", ((Provider) loginDialogViewModelProvider)).put("net.evtaria.bakelid.viewmodel.dialog.LoginOtpDialogViewModel", ((Provider) loginOtpDialogViewModelProvider)).put("net.evtaria.bakelid.viewmodel.dialog.LoginPasswordDialogViewModel", ((Provider) loginPasswordDialogViewModelProvider)).put("net.evtaria.bakelid.viewmodel.fragment.MyJobsViewModel", ((Provider) myJobsViewModelProvider)).put("net.evtaria.bakelid.viewmodel.fragment.NotificationViewModel", ((Provider) notificationViewModelProvider)).put("net.evtaria.bakelid.viewmodel.fragment.NotificationsViewModel", ((Provider) notificationsViewModelProvider)).put("net.evtaria.bakelid.viewmodel.fragment.PasswordRecoveryViewModel", ((Provider) passwordRecoveryViewModelProvider)).put("net.evtaria.bakelid.viewmodel.fragment.PaymentConfirmationsViewModel", ((Provider) paymentConfirmationsViewModelProvider)).put("net.evtaria.bakelid.viewmodel.dialog.PaymentRegistrationViewModel", ((Provider) paymentRegistrationViewModelProvider)).put("net.evtaria.bakelid.viewmodel.ProfileViewModel", ((Provider) profileViewModelProvider)).put("net.evtaria.bakelid.viewmodel.ProvincesViewModel", ((Provider) provincesViewModelProvider)).put("net.evtaria.bakelid.viewmodel.activity.RoutingViewModel", ((Provider) routingViewModelProvider)).put("net.evtaria.bakelid.viewmodel.SearchViewModel", ((Provider) searchViewModelProvider)).build();
    }

    /**
     * Named for the account screen but returns a UserRepository, which case 0 passes to
     * AccountViewModel; ProfileViewModel gets an AccountRepository from getProfileRepository()
     * instead. Like every getter here, it builds a new repository on each call around the root's
     * single cached ApiService.
     */
    private UserRepository getAccountRepository() {
      return new UserRepository(singletonCImpl.getApiServiceProvider.get());
    }

    /**
     * Every repository getter reads singletonCImpl.getApiServiceProvider. The first ViewModel
     * created anywhere therefore triggers building the whole network chain in the root, and later
     * ones reuse the cached ApiService.
     */
    private BookmarkedJobsRepository getBookmarkedJobsRepository() {
      return new BookmarkedJobsRepository(singletonCImpl.getApiServiceProvider.get());
    }

    private CategoriesRepository getCategoriesMainRepository() {
      return new CategoriesRepository(singletonCImpl.getApiServiceProvider.get());
    }

    private SubCategoriesRepository getCategoriesSubsRepository() {
      return new SubCategoriesRepository(singletonCImpl.getApiServiceProvider.get());
    }

    private CitiesRepository getCitiesRepository() {
      return new CitiesRepository(singletonCImpl.getApiServiceProvider.get());
    }

    private HomeRepository getHomeRepository() {
      return new HomeRepository(singletonCImpl.getApiServiceProvider.get());
    }

    private JobDetailRepository getJobDetailRepository() {
      return new JobDetailRepository(singletonCImpl.getApiServiceProvider.get());
    }

    private JobRepository getJobRegistrationRepository() {
      return new JobRepository(singletonCImpl.getApiServiceProvider.get());
    }

    private NearbyJobsRepository getJobsAroundMeRepository() {
      return new NearbyJobsRepository(singletonCImpl.getApiServiceProvider.get());
    }

    /**
     * getLoginDialogRepository() returns an OtpRepository and getLoginOtpRepository() returns a
     * LoginRepository. Cases 9 and 10 pass these to LoginDialogViewModel and
     * LoginOtpDialogViewModel respectively, so go by the return types, not the getter names, when
     * changing either.
     */
    private OtpRepository getLoginDialogRepository() {
      return new OtpRepository(singletonCImpl.getApiServiceProvider.get());
    }

    private LoginRepository getLoginOtpRepository() {
      return new LoginRepository(singletonCImpl.getApiServiceProvider.get());
    }

    private PasswordLoginRepository getLoginPasswordRepository() {
      return new PasswordLoginRepository(singletonCImpl.getApiServiceProvider.get());
    }

    private MyJobsRepository getMyJobsRepository() {
      return new MyJobsRepository(singletonCImpl.getApiServiceProvider.get());
    }

    private NotificationRepository getNotificationRepository() {
      return new NotificationRepository(singletonCImpl.getApiServiceProvider.get());
    }

    private NotificationsRepository getNotificationsRepository() {
      return new NotificationsRepository(singletonCImpl.getApiServiceProvider.get());
    }

    private PasswordRepository getPasswordRecoveryRepository() {
      return new PasswordRepository(singletonCImpl.getApiServiceProvider.get());
    }

    private PaymentConfirmationsRepository getPaymentConfirmationsRepository() {
      return new PaymentConfirmationsRepository(singletonCImpl.getApiServiceProvider.get());
    }

    private PaymentRepository getPaymentRegistrationRepository() {
      return new PaymentRepository(singletonCImpl.getApiServiceProvider.get());
    }

    /**
     * Returns an AccountRepository, which case 18 passes to ProfileViewModel; AccountViewModel
     * uses UserRepository instead.
     */
    private AccountRepository getProfileRepository() {
      return new AccountRepository(singletonCImpl.getApiServiceProvider.get());
    }

    private ProvincesRepository getProvincesRepository() {
      return new ProvincesRepository(singletonCImpl.getApiServiceProvider.get());
    }

    private RoutingRepository getRoutingRepository() {
      return new RoutingRepository(singletonCImpl.getApiServiceProvider.get());
    }

    private JobsSearchRepository getSearchRepository() {
      return new JobsSearchRepository(singletonCImpl.getApiServiceProvider.get());
    }

    /**
     * Builds one ViewModel per get() from its id. T is not checked, so a mismatch between a
     * field's declared type and its id shows up only as a ClassCastException where the result is
     * used.
     */
    @SuppressWarnings("unchecked")
    private static final class ViewModelSwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      ViewModelSwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @Override
      public T get() {
        // The id fixed at construction picks the case. Each case calls one repository getter on
        // viewModelCImpl and passes the result to the ViewModel constructor, so a ViewModel never
        // shares its repository with another.
        switch (id) {
          case 0: // net.evtaria.bakelid.viewmodel.fragment.AccountViewModel 
          return (T) new AccountViewModel(viewModelCImpl.getAccountRepository());

          case 1: // net.evtaria.bakelid.viewmodel.fragment.BookmarkedJobsViewModel 
          return (T) new BookmarkedJobsViewModel(viewModelCImpl.getBookmarkedJobsRepository());

          case 2: // net.evtaria.bakelid.viewmodel.dialog.CategoriesMainViewModel 
          return (T) new CategoriesMainViewModel(viewModelCImpl.getCategoriesMainRepository());

          case 3: // net.evtaria.bakelid.viewmodel.dialog.CategoriesSubsViewModel 
          return (T) new CategoriesSubsViewModel(viewModelCImpl.getCategoriesSubsRepository());

          case 4: // net.evtaria.bakelid.viewmodel.CitiesViewModel 
          return (T) new CitiesViewModel(viewModelCImpl.getCitiesRepository());

          case 5: // net.evtaria.bakelid.viewmodel.fragment.HomeViewModel 
          return (T) new HomeViewModel(viewModelCImpl.getHomeRepository());

          case 6: // net.evtaria.bakelid.viewmodel.fragment.JobDetailViewModel 
          return (T) new JobDetailViewModel(viewModelCImpl.getJobDetailRepository());

          case 7: // net.evtaria.bakelid.viewmodel.fragment.JobRegistrationViewModel 
          return (T) new JobRegistrationViewModel(viewModelCImpl.getJobRegistrationRepository());

          case 8: // net.evtaria.bakelid.viewmodel.fragment.JobsAroundMeViewModel 
          return (T) new JobsAroundMeViewModel(viewModelCImpl.getJobsAroundMeRepository());

          case 9: // net.evtaria.bakelid.viewmodel.dialog.LoginDialogViewModel 
          return (T) new LoginDialogViewModel(viewModelCImpl.getLoginDialogRepository());

          case 10: // net.evtaria.bakelid.viewmodel.dialog.LoginOtpDialogViewModel 
          return (T) new LoginOtpDialogViewModel(viewModelCImpl.getLoginOtpRepository());

          case 11: // net.evtaria.bakelid.viewmodel.dialog.LoginPasswordDialogViewModel 
          return (T) new LoginPasswordDialogViewModel(viewModelCImpl.getLoginPasswordRepository());

          case 12: // net.evtaria.bakelid.viewmodel.fragment.MyJobsViewModel 
          return (T) new MyJobsViewModel(viewModelCImpl.getMyJobsRepository());

          case 13: // net.evtaria.bakelid.viewmodel.fragment.NotificationViewModel 
          return (T) new NotificationViewModel(viewModelCImpl.getNotificationRepository());

          case 14: // net.evtaria.bakelid.viewmodel.fragment.NotificationsViewModel 
          return (T) new NotificationsViewModel(viewModelCImpl.getNotificationsRepository());

          case 15: // net.evtaria.bakelid.viewmodel.fragment.PasswordRecoveryViewModel 
          return (T) new PasswordRecoveryViewModel(viewModelCImpl.getPasswordRecoveryRepository());

          case 16: // net.evtaria.bakelid.viewmodel.fragment.PaymentConfirmationsViewModel 
          return (T) new PaymentConfirmationsViewModel(viewModelCImpl.getPaymentConfirmationsRepository());

          case 17: // net.evtaria.bakelid.viewmodel.dialog.PaymentRegistrationViewModel 
          return (T) new PaymentRegistrationViewModel(viewModelCImpl.getPaymentRegistrationRepository());

          case 18: // net.evtaria.bakelid.viewmodel.ProfileViewModel 
          return (T) new ProfileViewModel(viewModelCImpl.getProfileRepository());

          case 19: // net.evtaria.bakelid.viewmodel.ProvincesViewModel 
          return (T) new ProvincesViewModel(viewModelCImpl.getProvincesRepository());

          case 20: // net.evtaria.bakelid.viewmodel.activity.RoutingViewModel 
          return (T) new RoutingViewModel(viewModelCImpl.getRoutingRepository());

          case 21: // net.evtaria.bakelid.viewmodel.SearchViewModel 
          return (T) new SearchViewModel(viewModelCImpl.getSearchRepository());

          // An id outside 0 to 21 throws AssertionError with that id, only when get() runs.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Root component, with one instance per AppComponentBuilder.build() call. It holds the
   * ApplicationContextModule, the source of every Context in this file. It also holds the five
   * cached network providers that all repositories share through getApiServiceProvider.
   */
  private static final class SingletonCImpl extends SingletonC {
    private final ApplicationContextModule applicationContextModule;

    private final SingletonCImpl singletonCImpl = this;

    private Provider<HttpLoggingInterceptor> provideLoggingInterceptorProvider;

    private Provider<Interceptor> provideHeaderInterceptorProvider;

    private Provider<OkHttpClient.Builder> provideOkHttpClientProvider;

    private Provider<Retrofit> getRetrofitInstanceProvider;

    private Provider<ApiService> getApiServiceProvider;

    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      // The module field is assigned before initialize(), so any later getSessionManager() call
      // reads a non-null module. The providers read it lazily, on their first get().
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // Each provider is wrapped in DoubleCheck, so its value is built once and then cached for
      // this root. Assignment order 3, 4, 2, 1, 0 puts dependencies first. Because get() reads the
      // fields lazily, any order works provided all five are set before the first get(). Ids must
      // match the cases in SwitchingProvider.get().
      this.provideLoggingInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<HttpLoggingInterceptor>(singletonCImpl, 3));
      this.provideHeaderInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<Interceptor>(singletonCImpl, 4));
      this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient.Builder>(singletonCImpl, 2));
      this.getRetrofitInstanceProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 1));
      this.getApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<ApiService>(singletonCImpl, 0));
    }

    @Override
    public void injectG(G g) {
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return Collections.<Boolean>emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call returns a new builder holding only the root; its build() needs no other input.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * Resolves one root binding per id. Dependencies are fetched through the root's cached
     * provider fields rather than by calling the factories directly, so each shared object is
     * still made only once.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // ApiService 
          // The first call runs the whole chain. Case 0 asks for Retrofit, case 1 asks for the
          // OkHttpClient.Builder, case 2 asks for cases 3 and 4, and case 4 makes a
          // SessionManager. Each result is cached by DoubleCheck, so a second ApiService request
          // returns the stored object without reaching cases 1 to 4.
          return (T) AppModule_GetApiServiceFactory.getApiService(singletonCImpl.getRetrofitInstanceProvider.get());

          case 1: // Retrofit 
          return (T) AppModule_GetRetrofitInstanceFactory.getRetrofitInstance(singletonCImpl.provideOkHttpClientProvider.get());

          case 2: // okhttp3.OkHttpClient.Builder 
          // This provider yields an OkHttpClient.Builder, not a built client, and case 1 passes it
          // to the Retrofit factory. The logging and header interceptors are both fetched from
          // their cached providers.
          return (T) AppModule_ProvideOkHttpClientFactory.provideOkHttpClient(singletonCImpl.provideLoggingInterceptorProvider.get(), singletonCImpl.provideHeaderInterceptorProvider.get());

          case 3: // okhttp3.logging.HttpLoggingInterceptor 
          return (T) AppModule_ProvideLoggingInterceptorFactory.provideLoggingInterceptor();

          case 4: // okhttp3.Interceptor 
          // The header interceptor gets its own SessionManager, created once when this case first
          // runs. It is a separate object from every SessionManager injected into activities and
          // fragments.
          return (T) AppModule_ProvideHeaderInterceptorFactory.provideHeaderInterceptor(singletonCImpl.getSessionManager());

          default: throw new AssertionError(id);
        }
      }
    }

    /**
     * Called only by case 4 within the root. It makes a new SessionManager per call, but
     * DoubleCheck on the interceptor provider limits it to one call per root.
     */
    private SessionManager getSessionManager() {
      return new SessionManager(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }
  }

  /**
   * Collects the Activity for one ActivityCImpl. A new instance comes from each
   * ActivityRetainedCImpl.activityComponentBuilder() call.
   */
  private static final class ActivityCBuilder implements ActivityComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Null until activity() is called.
     */
    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // checkNotNull rejects null with NullPointerException, so activity stays null only if this
      // setter is never called.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityC build() {
      // Throws IllegalStateException if activity() was never called.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Collects the two values Hilt supplies for each ViewModel and builds a ViewModelCImpl from
   * them; both are required.
   */
  private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // Rejects null with NullPointerException; the same holds for viewModelLifecycle() below.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public ViewModelC build() {
      // The requirements are checked in turn. With savedStateHandle set but viewModelLifecycle
      // not, the second check throws IllegalStateException naming ViewModelLifecycle, and no
      // component is made.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Builds the FragmentCImpl for one fragment or dialog and binds it to the ActivityCImpl that
   * created this builder.
   */
  private static final class FragmentCBuilder implements FragmentComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public FragmentC build() {
      // Throws IllegalStateException if fragment() was never called; the setter already rejects
      // null with NullPointerException.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Needs only the root, so build() never fails a requirement check. Each call makes a new
   * ActivityRetainedCImpl with its own cached lifecycle.
   */
  private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }
}
