package components;

import app.dialog.AddPhoneNumberDialogMembers;
import app.dialog.CategoriesMainDialogMembers;
import app.dialog.CategoriesSubsDialogMembers;
import app.dialog.DatePickerDialogMembers;
import app.dialog.DescriptionDialogMembers;
import app.dialog.DisplayStatusDialogMembers;
import app.dialog.JobManagementDialogMembers;
import app.dialog.LocationPermissionDialogMembers;
import app.dialog.MyJobsDialogMembers;
import app.dialog.SortJobsDialogMembers;
import app.dialog.SubjectListDialogMembers;
import app.dialog.VersionDialogMembers;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

import w4.AccountFragmentComponent;
import w4.BookmarkedJobsFragmentComponent;
import w4.CitiesFragmentComponent;
import w4.HomeFragmentComponent;
import w4.JobDetailFragmentComponent;
import w4.JobRegistrationFragmentComponent;
import w4.JobsAroundMeFragmentComponent;
import w4.MyJobsFragmentComponent;
import w4.NotificationFragmentComponent;
import w4.NotificationsFragmentComponent;
import w4.PaymentConfirmationsFragmentComponent;
import w4.PaymentRegistrationFragmentComponent;
import w4.ProfileFragmentComponent;
import w4.ProvincesFragmentComponent;
import w4.SearchFragmentComponent;

/**
 * Injects the fragments and dialogs, and hands out the ViewModel factory.
 */
public abstract class FragmentC implements
    HomeFragmentComponent, JobsAroundMeFragmentComponent, SearchFragmentComponent,
    MyJobsFragmentComponent, BookmarkedJobsFragmentComponent, NotificationsFragmentComponent,
    AccountFragmentComponent, CitiesFragmentComponent, ProvincesFragmentComponent,
    JobRegistrationFragmentComponent, JobDetailFragmentComponent, NotificationFragmentComponent,
    ProfileFragmentComponent, PaymentRegistrationFragmentComponent,
    PaymentConfirmationsFragmentComponent, CategoriesMainDialogMembers,
    CategoriesSubsDialogMembers, AddPhoneNumberDialogMembers, LocationPermissionDialogMembers,
    DescriptionDialogMembers, SubjectListDialogMembers, VersionDialogMembers, MyJobsDialogMembers,
    DatePickerDialogMembers, SortJobsDialogMembers, JobManagementDialogMembers,
    DisplayStatusDialogMembers,
    FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {
}
