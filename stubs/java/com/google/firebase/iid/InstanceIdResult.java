// Stand-in for the push service's instance id result (com.google.firebase.iid.InstanceIdResult)
package com.google.firebase.iid;

public interface InstanceIdResult {

    /** The push token. */
    String getToken();
}
