// Stand-in for the Firebase Realtime Database client, which no registry serves (see README.md).
// Like the real client, it answers each listener later on the main looper, never inside the add call.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Query {

    final String path;
    private final List<ChildEventListener> childListeners = new ArrayList<>();
    private final List<ValueEventListener> valueListeners = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    Query(String path) {
        this.path = path;
    }

    /**
     * Tells the listener of each child of this node, in key order.
     */
    public ChildEventListener addChildEventListener(final ChildEventListener listener) {
        childListeners.add(listener);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!childListeners.contains(listener)) {
                    return;
                }
                DataSnapshot node;
                try {
                    node = snapshot();
                } catch (DatabaseException e) {
                    listener.onCancelled(new DatabaseError(e.getMessage()));
                    return;
                }
                String previousChildName = null;
                for (DataSnapshot child : node.children()) {
                    listener.onChildAdded(child, previousChildName);
                    previousChildName = child.getKey();
                }
            }
        });
        return listener;
    }

    /**
     * Tells the listener of this node as a whole.
     */
    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        valueListeners.add(listener);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!valueListeners.contains(listener)) {
                    return;
                }
                DataSnapshot node;
                try {
                    node = snapshot();
                } catch (DatabaseException e) {
                    listener.onCancelled(new DatabaseError(e.getMessage()));
                    return;
                }
                listener.onDataChange(node);
            }
        });
        return listener;
    }

    public void removeEventListener(ChildEventListener listener) {
        childListeners.remove(listener);
    }

    public void removeEventListener(ValueEventListener listener) {
        valueListeners.remove(listener);
    }

    private DataSnapshot snapshot() {
        Object node = FirebaseDatabase.read();
        for (String key : path.split("/")) {
            node = node instanceof JSONObject ? ((JSONObject) node).opt(key) : null;
        }
        return new DataSnapshot(new DatabaseReference(path), node);
    }
}
