// Stand-in for the Firebase Realtime Database client, which no registry serves (see README.md).
// It holds the database as a JSON tree in the Realtime Database's export format, read from the file
// that the system property firebase.database names (stubs/database.json when unset).
package com.google.firebase.database;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    /**
     * Needs no initialized FirebaseApp, unlike the real getInstance, which throws without one.
     */
    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    /**
     * Unlike the real client, no check rejects paths containing '.', '#', '$', '[' or ']'.
     */
    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }

    /**
     * Reads the whole tree anew, as a fetch from the server would see it now.
     */
    static JSONObject read() {
        String file = System.getProperty("firebase.database", "stubs/database.json");
        try {
            return new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            throw new DatabaseException("Can't read the database " + file + ": " + e);
        }
    }
}
