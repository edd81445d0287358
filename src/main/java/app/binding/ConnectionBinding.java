/*
 * Gives typed access to the views of the dialog_connection layout. inflate builds the layout and
 * hands its root to bind. bind finds each required child by id and either returns the holder or
 * throws, naming the first view it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import net.evtaria.bakelid.R;

/**
 * Holds the views of dialog_connection.
 */
public final class ConnectionBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView txtConnectionSetting;

  /**
   * Typed as a LinearLayout, unlike the text fields around it; the lookup in bind casts to this
   * type.
   */
  @NonNull
  public final LinearLayout txtInternetSetting;

  @NonNull
  public final TextView txtMessages;

  @NonNull
  public final TextView txtMobileData;

  @NonNull
  public final TextView txtWifi;

  public ConnectionBinding(@NonNull LinearLayout rootView, @NonNull TextView txtConnectionSetting,
      @NonNull LinearLayout txtInternetSetting, @NonNull TextView txtMessages,
      @NonNull TextView txtMobileData, @NonNull TextView txtWifi) {
    this.rootView = rootView;
    this.txtConnectionSetting = txtConnectionSetting;
    this.txtInternetSetting = txtInternetSetting;
    this.txtMessages = txtMessages;
    this.txtMobileData = txtMobileData;
    this.txtWifi = txtWifi;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view by hand, so bind always receives the layout's
    // own root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectionBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.txt_connection_setting;
      TextView txtConnectionSetting = ViewBindings.findChildViewById(rootView, id);
      if (txtConnectionSetting == null) {
        break missingId;
      }

      id = R.id.txt_internet_setting;
      LinearLayout txtInternetSetting = ViewBindings.findChildViewById(rootView, id);
      if (txtInternetSetting == null) {
        break missingId;
      }

      id = R.id.txt_messages;
      TextView txtMessages = ViewBindings.findChildViewById(rootView, id);
      if (txtMessages == null) {
        break missingId;
      }

      id = R.id.txt_mobile_data;
      TextView txtMobileData = ViewBindings.findChildViewById(rootView, id);
      if (txtMobileData == null) {
        break missingId;
      }

      id = R.id.txt_wifi;
      TextView txtWifi = ViewBindings.findChildViewById(rootView, id);
      if (txtWifi == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast needs the layout's root to be a
      // LinearLayout.
      return new ConnectionBinding((LinearLayout) rootView, txtConnectionSetting,
          txtInternetSetting, txtMessages, txtMobileData, txtWifi);
    }
    // getResourceName gives the id in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
