package welvania.com.bongo.welvania.utils;

public class CommonUtils {

    /**
     * Puts the country code 88 before a local number, for example "01711000000" becomes
     * "8801711000000". Any other value is returned unchanged.
     */
    public static String MsisdnWithCountryCode(String msisdn) {
        if (msisdn.startsWith("01")) {
            return "88" + msisdn;
        }
        return msisdn;
    }
}
