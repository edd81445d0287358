/*
 * Contract with one method that receives a MainActivity instance.
 */
package app.injection;

import net.evtaria.bakelid.view.activity.MainActivity;

public interface MainActivityMembers {

    void injectMain(MainActivity activity);

}
