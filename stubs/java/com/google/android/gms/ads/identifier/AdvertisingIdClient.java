// Stand-in for the Play-services advertising id client (com.google.android.gms.ads.identifier.AdvertisingIdClient)
package com.google.android.gms.ads.identifier;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;

import java.io.IOException;

public class AdvertisingIdClient {

    /** There are no Play services here, so this always throws. */
    public static Info getAdvertisingIdInfo(Context context) throws IOException, GooglePlayServicesNotAvailableException {
        throw new GooglePlayServicesNotAvailableException(ConnectionResult.SERVICE_MISSING);
    }

    /** Advertising id info. */
    public static class Info {
        private final String id;

        public Info(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
