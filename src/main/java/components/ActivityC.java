package components;

import app.injection.LoginActivityMembers;
import app.injection.LoginOtpActivityMembers;
import app.injection.LoginPasswordActivityMembers;
import app.injection.MainActivityMembers;
import app.injection.PasswordRecoveryActivityMembers;
import app.injection.RoutingActivityMembers;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Injects the activities, and hands out the ViewModel factory and fragment builders.
 */
public abstract class ActivityC implements MainActivityMembers, RoutingActivityMembers,
    LoginActivityMembers, LoginPasswordActivityMembers, LoginOtpActivityMembers,
    PasswordRecoveryActivityMembers, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
}
