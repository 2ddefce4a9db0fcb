/*
 * Shows one remote image in a grid row and opens a full-size preview when it is tapped. bindImage
 * loads the URL into the row's image view with Picasso, plays a slide animation, stores the
 * context, and attaches a click listener. That listener calls isNetwork, which reads the stored
 * context. This means isNetwork only works after bindImage has run at least once on this holder.
 * Without a connection, a tap shows a short toast and does not start ImagePreviewActivity.
 */
package com.fenbera.mushroomimages.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.fenbera.mushroomimages.R;
import com.fenbera.mushroomimages.activities.ImagePreviewActivity;
import com.squareup.picasso.Picasso;

public class ImageViewHolder extends RecyclerView.ViewHolder {

    private AppCompatImageView imageView;
    Context context;

    public ImageViewHolder(View itemView) {
        super(itemView);

        imageView = itemView.findViewById(R.id.layout_image_view);
    }

    public void bindImage(final Context mContext, final String imageUrl) {
        Picasso.with(mContext).load(imageUrl).placeholder(R.drawable.lodingimage).placeholder(R.drawable.lodingimage).into(imageView);



        // The context is kept in a field because isNetwork reads it. A holder that is bound again
        // takes the context from its latest bind.
        context =mContext;

        Animation animationout = AnimationUtils.loadAnimation(context, R.anim.slide_left);
        imageView.startAnimation(animationout);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isNetwork()){
                    Intent intent = new Intent(mContext, ImagePreviewActivity.class);
                    intent.putExtra(ImagePreviewActivity.IMAGE_RESOURCE_URL, imageUrl);
                    // NEW_TASK lets startActivity succeed even when mContext is not an activity
                    // context.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }else {
                    Toast.makeText(mContext, "Please On Internet Connection", Toast.LENGTH_SHORT).show();
                }


            }
        });
    }

    public boolean isNetwork() {

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns true only when there is an active network that is both available and connected.
        // With no active network, getActiveNetworkInfo is null and the result is false.
        if (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isAvailable() && cm.getActiveNetworkInfo().isConnected()) {
            return true;
        } else {
            return false;
        }

    }

}
