package app.dialog;

public interface PhoneNumberListener {

    /**
     * type is "fax", "mobile" or "phone"; number is the text as typed.
     */
    void onPhoneNumberAdded(String type, String number);

}
