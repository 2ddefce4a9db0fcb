/*
 * Shows the images stored under the "romantic" node of the Firebase Realtime Database in a
 * three-column grid. onCreateView inflates the bound layout and builds a FirebaseRecyclerAdapter
 * that turns each child into an ImageModel and hands its image URL to an ImageViewHolder. It also
 * attaches a value listener on the same reference that refreshes the adapter on every change.
 * onDestroyView detaches that listener and cleans up the adapter, so it relies on onCreateView
 * having created both.
 */
package com.fenbera.mushroomimages.fragments;

import static com.fenbera.mushroomimages.util.Const.KEY_ROMANTIC;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.fenbera.mushroomimages.R;
import com.fenbera.mushroomimages.adapters.ImageViewHolder;
import com.fenbera.mushroomimages.databinding.FragmentRomanticBinding;
import com.fenbera.mushroomimages.model.ImageModel;

public class RomanticFragment extends Fragment {

    FragmentRomanticBinding romanticBinding;

    private DatabaseReference database;
    private FirebaseRecyclerAdapter mFirebaseAdapter;
    private ValueEventListener valueEventListener;

    private Context mContext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        romanticBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_romantic, container, false);

        mContext = getActivity();
        Class modelClass = ImageModel.class;
        int layoutResId = R.layout.layout_wallpaper_image;
        Class viewHolderClass = ImageViewHolder.class;
        database = FirebaseDatabase.getInstance().getReference(KEY_ROMANTIC);
        // Each child under the reference is deserialized into an ImageModel, and its URL is bound
        // together with the context captured above.
        mFirebaseAdapter = new FirebaseRecyclerAdapter<ImageModel, ImageViewHolder>(modelClass, layoutResId,
                viewHolderClass, database) {
            @Override
            protected void populateViewHolder(ImageViewHolder viewHolder, ImageModel model, int position) {
                viewHolder.bindImage(mContext, model.getImageUrl());
            }
        };
        romanticBinding.fragmentRomanticRecyclerView.setHasFixedSize(true);
        romanticBinding.fragmentRomanticRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        romanticBinding.fragmentRomanticRecyclerView.setAdapter(mFirebaseAdapter);

        // addValueEventListener returns the listener it was given, so keeping it lets
        // onDestroyView remove exactly this one; cancellation errors are ignored.
        valueEventListener = database.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                mFirebaseAdapter.notifyDataSetChanged();
            }
            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        return romanticBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the listener and calling cleanup stops database callbacks after the view is
        // gone, which would otherwise notify an adapter whose view was destroyed.
        database.removeEventListener(valueEventListener);
        mFirebaseAdapter.cleanup();
    }
}
