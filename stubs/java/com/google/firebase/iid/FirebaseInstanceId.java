// Stand-in for the push service's instance id (com.google.firebase.iid.FirebaseInstanceId)
package com.google.firebase.iid;

import b.b.a.b.j.c0;
import b.b.b.l.a_2;

import java.util.UUID;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId instance = new FirebaseInstanceId();
    /** A token made on the device, the same for the whole process. */
    private static final String token = UUID.randomUUID().toString();

    public static FirebaseInstanceId i() {
        return instance;
    }

    /** A task already complete with the token. */
    public c0<a_2> b() {
        return new c0<>(new a_2(token));
    }
}
