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

import net.evtaria.bakelid.view.fragment.AccountFragmentMembers;
import net.evtaria.bakelid.view.fragment.BookmarkedJobsFragmentMembers;
import net.evtaria.bakelid.view.fragment.CitiesFragmentMembers;
import net.evtaria.bakelid.view.fragment.HomeFragmentMembers;
import net.evtaria.bakelid.view.fragment.JobDetailFragmentMembers;
import net.evtaria.bakelid.view.fragment.JobRegistrationFragmentMembers;
import net.evtaria.bakelid.view.fragment.JobsAroundMeFragmentMembers;
import net.evtaria.bakelid.view.fragment.MyJobsFragmentMembers;
import net.evtaria.bakelid.view.fragment.NotificationFragmentMembers;
import net.evtaria.bakelid.view.fragment.NotificationsFragmentMembers;
import net.evtaria.bakelid.view.fragment.PaymentConfirmationsFragmentMembers;
import net.evtaria.bakelid.view.fragment.PaymentRegistrationFragmentMembers;
import net.evtaria.bakelid.view.fragment.ProfileFragmentMembers;
import net.evtaria.bakelid.view.fragment.ProvincesFragmentMembers;
import net.evtaria.bakelid.view.fragment.SearchFragmentMembers;

/**
 * Injects the fragments and dialogs, and hands out the ViewModel factory.
 */
public abstract class FragmentC implements
    HomeFragmentMembers, JobsAroundMeFragmentMembers, SearchFragmentMembers,
    MyJobsFragmentMembers, BookmarkedJobsFragmentMembers, NotificationsFragmentMembers,
    AccountFragmentMembers, CitiesFragmentMembers, ProvincesFragmentMembers,
    JobRegistrationFragmentMembers, JobDetailFragmentMembers, NotificationFragmentMembers,
    ProfileFragmentMembers, PaymentRegistrationFragmentMembers,
    PaymentConfirmationsFragmentMembers, CategoriesMainDialogMembers,
    CategoriesSubsDialogMembers, AddPhoneNumberDialogMembers, LocationPermissionDialogMembers,
    DescriptionDialogMembers, SubjectListDialogMembers, VersionDialogMembers, MyJobsDialogMembers,
    DatePickerDialogMembers, SortJobsDialogMembers, JobManagementDialogMembers,
    DisplayStatusDialogMembers,
    FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {
}
