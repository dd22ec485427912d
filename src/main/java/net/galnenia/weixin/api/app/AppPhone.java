/*
 * Three phone-related strings kept as a plain bean, with no validation or conversion.
 */
package net.galnenia.weixin.api.app;

public class AppPhone {

    private String phoneNumber;
    /**
     * Stored separately from phoneNumber; nothing in this class derives one from the other or from
     * the country code.
     */
    private String purePhoneNumber;
    private String countryCode;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPurePhoneNumber() {
        return purePhoneNumber;
    }

    public void setPurePhoneNumber(String purePhoneNumber) {
        this.purePhoneNumber = purePhoneNumber;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
}
