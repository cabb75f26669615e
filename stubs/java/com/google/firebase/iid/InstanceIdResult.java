// Stand-in for firebase-iid's InstanceIdResult: the token FirebaseInstanceId's stand-in issued.
package com.google.firebase.iid;

/**
 * Has no getId, unlike Firebase's.
 */
public class InstanceIdResult {

    private final String token;

    InstanceIdResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
