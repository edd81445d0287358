/*
 * Contract with one method that receives a LoginOtpActivity instance.
 */
package app.injection;

import net.evtaria.bakelid.view.activity.LoginOtpActivity;

public interface LoginOtpActivityMembers {

    void injectLoginOtp(LoginOtpActivity activity);

}
