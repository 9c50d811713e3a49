/*
 * Shows saved images as a RecyclerView grid of square cards, one per file path. Binding loads the
 * file through Glide and attaches two listeners built with the bound position. Tapping the row
 * container opens the delete, dismiss and wallpaper menu, and tapping the picture opens a
 * full-screen preview. The path list is the caller's own and is changed in place by the delete
 * listener.
 */
package app.ui.creation;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dorlabex.beautyplus.app.R;

import java.util.ArrayList;

public class MyCreationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public Context context;
    /**
     * Order defines the row positions that the menu and preview listeners capture.
     */
    public ArrayList<String> paths;
    public AlertDialog.Builder dialogBuilder;
    public ArrayList<String> selectedItems = new ArrayList<String>();

    public MyCreationAdapter(Context context, ArrayList<String> paths) {
        this.context = context;
        this.paths = paths;
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewholder, final int position) {
        MyCreationViewHolder holder = (MyCreationViewHolder) viewholder;

        int width = context.getResources()
                .getDisplayMetrics().widthPixels;
        // Each card is a square half the screen wide, so a 1080-pixel-wide screen gives 540 by
        // 540.
        holder.cardView.setLayoutParams(new LinearLayout.LayoutParams(width/2, width/2,
                Gravity.CENTER));

        // New listeners are made on every bind, so a rebind after a deletion gives them the
        // updated position.
        holder.container.setOnClickListener(new CreationMenuListener(MyCreationAdapter.this, holder, position));

        Glide.with(context).load(paths.get(position))
                .apply(new RequestOptions().placeholder(R.mipmap.ic_launcher).centerCrop())
                .into(holder.imageView);

        holder.imageView.setOnClickListener(new CreationPreviewListener(MyCreationAdapter.this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int type) {
        // attachToRoot is false because RecyclerView adds the view to the parent itself.
        final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.mycreation_item, parent, false);
        return new MyCreationViewHolder(itemView);
    }

    public class MyCreationViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;
        public CardView cardView;
        public LinearLayout container;

        public MyCreationViewHolder(View v) {
            super(v);
            this.cardView = (CardView) v.findViewById(R.id.cv_main);
            imageView = (ImageView) v.findViewById(R.id.iv_creationimage);
            ImageView delete = (ImageView) v.findViewById(R.id.ic_delete);
            ImageView share = (ImageView) v.findViewById(R.id.ic_share);
            ImageView set = (ImageView) v.findViewById(R.id.ic_set);
            container = (LinearLayout) v.findViewById(R.id.main_cre);
        }


    }

}
