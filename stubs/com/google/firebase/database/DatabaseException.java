// Stand-in for the Firebase Realtime Database client, which no registry serves (see README.md).
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {

    public DatabaseException(String message) {
        super(message);
    }
}
