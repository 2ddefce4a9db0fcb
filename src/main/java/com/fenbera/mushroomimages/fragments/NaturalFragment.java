/*
 * Presents the pictures stored under the KEY_NATURAL database node in a three-wide grid. In
 * onCreateView, a FirebaseRecyclerAdapter reads each child as an ImageModel and sends its URL to
 * ImageViewHolder.bindImage. A value listener on the same node refreshes the grid whenever the
 * data changes. onDestroyView takes down that listener and the adapter, both created earlier in
 * onCreateView, so it must not run before onCreateView.
 */
package com.fenbera.mushroomimages.fragments;

import static com.fenbera.mushroomimages.util.Const.KEY_NATURAL;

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
import com.fenbera.mushroomimages.databinding.FragmentNaturalBinding;
import com.fenbera.mushroomimages.model.ImageModel;

public class NaturalFragment extends Fragment {



    FragmentNaturalBinding naturalBinding;

    private DatabaseReference database;
    private FirebaseRecyclerAdapter mFirebaseAdapter;
    private ValueEventListener valueEventListener;

    private Context mContext;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        naturalBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_natural, container, false);

        // Every row binds with this stored activity context, including rows bound well after this
        // method has finished.
        mContext = getActivity();

        Class<ImageModel> modelClass = ImageModel.class;
        Class<ImageViewHolder> viewHolderClass = ImageViewHolder.class;
        database = FirebaseDatabase.getInstance().getReference(KEY_NATURAL);

        // The adapter builds rows from layout_wallpaper_image and the holder class. The overridden
        // populateViewHolder only forwards each model's image URL.
        mFirebaseAdapter = new FirebaseRecyclerAdapter<ImageModel, ImageViewHolder>(modelClass, R.layout.layout_wallpaper_image, viewHolderClass, database) {
            @Override
            protected void populateViewHolder(ImageViewHolder viewHolder, ImageModel model, int position) {
                viewHolder.bindImage(mContext, model.getImageUrl());

            }

        };
        // Tells the list that changes to its items leave its own size unchanged.
        naturalBinding.fragmentNaturalRecyclerView.setHasFixedSize(true);
        // Span count 3. For example, 9 images make exactly three full rows.
        naturalBinding.fragmentNaturalRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        naturalBinding.fragmentNaturalRecyclerView.setAdapter(mFirebaseAdapter);
        // The listener fires on every change under the node and refreshes all rows. Its instance
        // is stored so onDestroyView can remove it.
        valueEventListener = database.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                mFirebaseAdapter.notifyDataSetChanged();

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

        return naturalBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the listener and releases the adapter together, so the node no longer drives
        // updates for this fragment once its view is gone.
        database.removeEventListener(valueEventListener);
        mFirebaseAdapter.cleanup();
    }
}
