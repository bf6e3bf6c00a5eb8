// Stand-in for Firebase Messaging, which BackendTask.f names; not served here.
package com.google.firebase.messaging;

public abstract class FirebaseMessaging {
    public AutoInit g;

    public interface AutoInit {
        boolean b();
    }
}
