package app.binding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.test.core.app.ApplicationProvider;

import net.evtaria.bakelid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Inflates every layout through its binding, so a missing id or a view of another class than the
 * binding casts to fails here (bind throws NullPointerException or ClassCastException).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingInflateTest {
  private static final String[] INFLATED = {
      "AccountFragmentBinding", "AddPhoneNumberBinding", "AvatarDialogBinding",
      "BookmarkedJobsFragmentBinding", "CategoriesDialogBinding", "CitiesBinding",
      "ConfirmationDialogBinding", "ConnectionBinding", "DatePickerBinding", "DescriptionBinding",
      "DialogJobManagementBinding", "DisplayStatusBinding", "FragmentProfileBinding",
      "FragmentProvincesBinding", "FragmentSearchBinding", "HomeBinding", "JobDetailBinding",
      "JobItemBinding", "JobRegistrationBinding", "JobsAroundMeBinding", "LoadMoreBinding",
      "LocationPermissionBinding", "LoginBinding", "MainBinding", "MyJobsBinding", "MyJobsBinding2",
      "NotificationBinding", "NotificationsBinding", "OtpBinding", "PasswordBinding",
      "PasswordRecoveryBinding", "PaymentConfirmationBinding", "PaymentConfirmationsBinding",
      "PaymentRegistrationBinding", "PhoneListBinding", "SortJobsDialogBinding",
      "SubCategoriesDialogBinding", "SubjectListDialogBinding", "VersionDialogBinding"};

  @Test
  public void everyLayoutBindsThroughItsBinding() throws Exception {
    Context context = new ContextThemeWrapper(ApplicationProvider.getApplicationContext(),
        R.style.AppTheme);
    // The nav host <fragment> needs an activity; its id is not in MainBinding, so a plain view
    // stands in for it here.
    LayoutInflater inflater = LayoutInflater.from(context).cloneInContext(context);
    inflater.setFactory2(new LayoutInflater.Factory2() {
      @Override
      public View onCreateView(View parent, String name, Context c, android.util.AttributeSet a) {
        return onCreateView(name, c, a);
      }

      @Override
      public View onCreateView(String name, Context c, android.util.AttributeSet a) {
        return name.equals("fragment") ? new FrameLayout(c, a) : null;
      }
    });
    ViewGroup parent = new FrameLayout(context);
    for (String name : INFLATED) {
      Class<?> type = Class.forName("app.binding." + name);
      assertNotNull(name, type.getMethod("inflate", LayoutInflater.class, ViewGroup.class,
          boolean.class).invoke(null, inflater, parent, false));
    }
    // Bindings that adapters bind onto a row they inflate themselves.
    Object[][] bound = {
        {"CheckableRowBinding", R.layout.adapter_cities},
        {"DiscountJobItemBinding", R.layout.adapter_bookmarked_jobs},
        {"InformItemBinding", R.layout.adapter_notif},
        {"JobItemBinding2", R.layout.adapter_my_jobs},
        {"LogoTitleBinding", R.layout.adapter_categories},
        {"StoreImageItemBinding", R.layout.adapter_version},
        {"TitledImageItemBinding", R.layout.adapter_provinces}};
    for (Object[] row : bound) {
      View view = inflater.inflate((Integer) row[1], parent, false);
      assertNotNull((String) row[0], Class.forName("app.binding." + row[0])
          .getMethod("bind", View.class).invoke(null, view));
    }
    // fragment_cities has its own txt_title besides the toolbar's; the lookup must find its own.
    CitiesBinding cities = CitiesBinding.inflate(inflater);
    assertNotSame(cities.txtTitle, cities.idToolbar.txtTitle);
  }
}
