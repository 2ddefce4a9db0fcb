// Stand-in for the Firebase Realtime Database client, which no registry serves (see README.md).
package com.google.firebase.database;

public interface ValueEventListener {

    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError databaseError);
}
