/*
 * Contract with one method that receives a PasswordRecoveryActivity instance.
 */
package app.injection;

import net.evtaria.bakelid.view.activity.PasswordRecoveryActivity;

public interface PasswordRecoveryActivityMembers {

    void injectPasswordRecovery(PasswordRecoveryActivity activity);

}
