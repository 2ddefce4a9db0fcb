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
        // Answers once only; the real client keeps calling a registered listener on every later
        // change, which this never does.
        mainHandler.post(new Answer(childListeners, listener) {
            @Override
            void answer(DataSnapshot node) {
                String previousChildName = null;
                for (DataSnapshot child : node.children()) {
                    listener.onChildAdded(child, previousChildName);
                    previousChildName = child.getKey();
                }
            }

            @Override
            void cancel(DatabaseError error) {
                listener.onCancelled(error);
            }
        });
        return listener;
    }

    /**
     * Tells the listener of this node as a whole.
     */
    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        valueListeners.add(listener);
        mainHandler.post(new Answer(valueListeners, listener) {
            @Override
            void answer(DataSnapshot node) {
                listener.onDataChange(node);
            }

            @Override
            void cancel(DatabaseError error) {
                listener.onCancelled(error);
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

    /**
     * One listener's answer, run later on the main looper while the listener is still registered:
     * the node as the database holds it then, or the error that kept it from being read.
     */
    private abstract class Answer implements Runnable {

        private final List<?> listeners;
        private final Object listener;

        Answer(List<?> listeners, Object listener) {
            this.listeners = listeners;
            this.listener = listener;
        }

        @Override
        public void run() {
            if (!listeners.contains(listener)) {
                return;
            }
            DataSnapshot node;
            try {
                node = snapshot();
            } catch (DatabaseException e) {
                cancel(new DatabaseError(e.getMessage()));
                return;
            }
            answer(node);
        }

        abstract void answer(DataSnapshot node);

        abstract void cancel(DatabaseError error);
    }

    private DataSnapshot snapshot() {
        Object node = FirebaseDatabase.read();
        for (String key : path.split("/")) {
            // Leading, trailing or doubled slashes yield empty keys that find nothing here; the
            // real client normalizes such paths first.
            node = node instanceof JSONObject ? ((JSONObject) node).opt(key) : null;
        }
        return new DataSnapshot(new DatabaseReference(path), node);
    }
}
