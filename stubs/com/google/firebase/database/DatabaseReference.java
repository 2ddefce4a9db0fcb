// Stand-in for the Firebase Realtime Database client, which no registry serves (see README.md).
package com.google.firebase.database;

public class DatabaseReference extends Query {

    DatabaseReference(String path) {
        super(path);
    }

    /**
     * The real client returns null for the root reference; this returns whatever follows the last
     * slash.
     */
    public String getKey() {
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
