/*
 * Contract with one method that receives a RoutingActivity instance.
 */
package app.injection;

import net.evtaria.bakelid.view.activity.RoutingActivity;

public interface RoutingActivityMembers {

    void injectRouting(RoutingActivity activity);

}
