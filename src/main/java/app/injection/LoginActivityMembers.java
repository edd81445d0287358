/*
 * Contract with one method that receives a LoginActivity instance.
 */
package app.injection;

import net.evtaria.bakelid.view.activity.LoginActivity;

public interface LoginActivityMembers {

    void injectLogin(LoginActivity activity);

}
