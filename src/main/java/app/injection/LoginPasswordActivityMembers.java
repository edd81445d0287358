/*
 * Contract with one method that receives a LoginPasswordActivity instance.
 */
package app.injection;

import net.evtaria.bakelid.view.activity.LoginPasswordActivity;

public interface LoginPasswordActivityMembers {

    void injectLoginPassword(LoginPasswordActivity activity);

}
