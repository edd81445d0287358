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

import net.evtaria.bakelid.view.fragment.AccountFragmentComponent;
import net.evtaria.bakelid.view.fragment.BookmarkedJobsFragmentComponent;
import net.evtaria.bakelid.view.fragment.CitiesFragmentComponent;
import net.evtaria.bakelid.view.fragment.HomeFragmentComponent;
import net.evtaria.bakelid.view.fragment.JobDetailFragmentComponent;
import net.evtaria.bakelid.view.fragment.JobRegistrationFragmentComponent;
import net.evtaria.bakelid.view.fragment.JobsAroundMeFragmentComponent;
import net.evtaria.bakelid.view.fragment.MyJobsFragmentComponent;
import net.evtaria.bakelid.view.fragment.NotificationFragmentComponent;
import net.evtaria.bakelid.view.fragment.NotificationsFragmentComponent;
import net.evtaria.bakelid.view.fragment.PaymentConfirmationsFragmentComponent;
import net.evtaria.bakelid.view.fragment.PaymentRegistrationFragmentComponent;
import net.evtaria.bakelid.view.fragment.ProfileFragmentComponent;
import net.evtaria.bakelid.view.fragment.ProvincesFragmentComponent;
import net.evtaria.bakelid.view.fragment.SearchFragmentComponent;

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
