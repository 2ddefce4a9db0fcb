// Stand-in for the Firebase Realtime Database client, which no registry serves (see README.md).
package com.google.firebase.database;

/**
 * The real interface also has onChildChanged, onChildRemoved and onChildMoved.
 */
public interface ChildEventListener {

    void onChildAdded(DataSnapshot dataSnapshot, String previousChildName);

    void onCancelled(DatabaseError databaseError);
}
