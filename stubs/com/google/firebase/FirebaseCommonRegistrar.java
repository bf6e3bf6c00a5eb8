// Stand-in for a Firebase internal that InstallerSourceProvider names; not served here.
package com.google.firebase;

public final class FirebaseCommonRegistrar {

    public static String b(String value) {
        return value;
    }
}
